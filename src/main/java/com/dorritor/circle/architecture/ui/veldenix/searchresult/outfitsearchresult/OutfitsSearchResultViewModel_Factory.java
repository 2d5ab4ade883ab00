/*
 * Builds OutfitsSearchResultViewModel instances for Dagger from five dependencies: the outfit use
 * case, a star count use case, an undelete use case and two data sync delegates. Each dependency
 * is held as a provider and resolved only when a view model is built.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.outfitsearchresult;

import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate;
import com.dorritor.circle.architecture.data.share.OutfitDataSyncViewModelDelegate;
import com.dorritor.circle.architecture.domain.usecases.search.UnDeleteOutFitUseCase;
import com.dorritor.circle.architecture.domain.usecases.search.outfit.StarCountUpUseCase;
import com.dorritor.circle.architecture.domain.usecases.veldenix.GetOutfitVeldeNixUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutfitsSearchResultViewModel_Factory implements Factory<OutfitsSearchResultViewModel> {
  /**
   * The five provider fields are set once in the constructor and never reassigned, so one factory
   * can serve many get calls.
   */
  private final Provider<GetOutfitVeldeNixUseCase> getOutfitVeldeNixUseCaseProvider;

  private final Provider<StarCountUpUseCase> starCountUpUseCaseProvider;

  private final Provider<UnDeleteOutFitUseCase> unDeleteOutfitUseCaseProvider;

  private final Provider<OutfitDataSyncViewModelDelegate> outfitDataSyncViewModelDelegateProvider;

  private final Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider;

  public OutfitsSearchResultViewModel_Factory(
      Provider<GetOutfitVeldeNixUseCase> getOutfitVeldeNixUseCaseProvider,
      Provider<StarCountUpUseCase> starCountUpUseCaseProvider,
      Provider<UnDeleteOutFitUseCase> unDeleteOutfitUseCaseProvider,
      Provider<OutfitDataSyncViewModelDelegate> outfitDataSyncViewModelDelegateProvider,
      Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider) {
    this.getOutfitVeldeNixUseCaseProvider = getOutfitVeldeNixUseCaseProvider;
    this.starCountUpUseCaseProvider = starCountUpUseCaseProvider;
    this.unDeleteOutfitUseCaseProvider = unDeleteOutfitUseCaseProvider;
    this.outfitDataSyncViewModelDelegateProvider = outfitDataSyncViewModelDelegateProvider;
    this.deleteOutfitDataSyncDelegateProvider = deleteOutfitDataSyncDelegateProvider;
  }

  /**
   * Resolves every provider on each call, in constructor parameter order, and returns a new view
   * model. Whether a dependency is shared between view models is decided by its provider, not
   * here.
   */
  @Override
  public OutfitsSearchResultViewModel get() {
    return newInstance(getOutfitVeldeNixUseCaseProvider.get(), starCountUpUseCaseProvider.get(), unDeleteOutfitUseCaseProvider.get(), outfitDataSyncViewModelDelegateProvider.get(), deleteOutfitDataSyncDelegateProvider.get());
  }

  /**
   * Static entry point that wraps the five providers without resolving any of them.
   */
  public static OutfitsSearchResultViewModel_Factory create(
      Provider<GetOutfitVeldeNixUseCase> getOutfitVeldeNixUseCaseProvider,
      Provider<StarCountUpUseCase> starCountUpUseCaseProvider,
      Provider<UnDeleteOutFitUseCase> unDeleteOutfitUseCaseProvider,
      Provider<OutfitDataSyncViewModelDelegate> outfitDataSyncViewModelDelegateProvider,
      Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider) {
    return new OutfitsSearchResultViewModel_Factory(getOutfitVeldeNixUseCaseProvider, starCountUpUseCaseProvider, unDeleteOutfitUseCaseProvider, outfitDataSyncViewModelDelegateProvider, deleteOutfitDataSyncDelegateProvider);
  }

  /**
   * Passes the resolved dependencies straight to the view model constructor in its parameter
   * order. All five types differ, so a mismatch shows up as a compile error rather than a wrong
   * binding.
   */
  public static OutfitsSearchResultViewModel newInstance(
      GetOutfitVeldeNixUseCase getOutfitVeldeNixUseCase,
      StarCountUpUseCase starCountUpUseCase, UnDeleteOutFitUseCase unDeleteOutfitUseCase,
      OutfitDataSyncViewModelDelegate outfitDataSyncViewModelDelegate,
      DeleteOutfitDataSyncDelegate deleteOutfitDataSyncDelegate) {
    return new OutfitsSearchResultViewModel(getOutfitVeldeNixUseCase, starCountUpUseCase, unDeleteOutfitUseCase, outfitDataSyncViewModelDelegate, deleteOutfitDataSyncDelegate);
  }
}
