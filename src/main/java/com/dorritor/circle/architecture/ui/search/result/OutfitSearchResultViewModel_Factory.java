/*
 * Supplies OutfitSearchResultViewModel to Dagger from seven providers, one per constructor
 * parameter. The constructor and create() only store the providers, and nothing is resolved until
 * get(), which pulls one value from each provider and passes them to newInstance, the single place
 * that calls the view model constructor. Every member keeps the same parameter order, from the
 * outfit search use case through to the delete sync delegate. Adding a dependency therefore means
 * extending the fields, the constructor, create(), get() and newInstance() in that same position.
 */
package com.dorritor.circle.architecture.ui.search.result;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.preference.GetAppRegionUseCase;
import com.dorritor.circle.architecture.domain.usecases.search.hashtag.HashtagSearchUseCase;
import com.dorritor.circle.architecture.domain.usecases.search.outfit.OutfitSearchUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnDeleteOutfitUseCase;
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutfitSearchResultViewModel_Factory implements Factory<OutfitSearchResultViewModel> {
  /**
   * Each field is final and set once by the constructor. The factory keeps providers rather than
   * values so every get() can fetch its dependencies anew.
   */
  private final Provider<OutfitSearchUseCase> outfitSearchUseCaseProvider;

  private final Provider<HashtagSearchUseCase> hashtagSearchUseCaseProvider;

  private final Provider<GetAppRegionUseCase> getAppRegionUseCaseProvider;

  private final Provider<UnDeleteOutfitUseCase> unDeleteOutfitUseCaseProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<OutfitCardViewModelDelegate> outfitCardViewModelDelegateProvider;

  private final Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider;

  public OutfitSearchResultViewModel_Factory(
      Provider<OutfitSearchUseCase> outfitSearchUseCaseProvider,
      Provider<HashtagSearchUseCase> hashtagSearchUseCaseProvider,
      Provider<GetAppRegionUseCase> getAppRegionUseCaseProvider,
      Provider<UnDeleteOutfitUseCase> unDeleteOutfitUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<OutfitCardViewModelDelegate> outfitCardViewModelDelegateProvider,
      Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider) {
    this.outfitSearchUseCaseProvider = outfitSearchUseCaseProvider;
    this.hashtagSearchUseCaseProvider = hashtagSearchUseCaseProvider;
    this.getAppRegionUseCaseProvider = getAppRegionUseCaseProvider;
    this.unDeleteOutfitUseCaseProvider = unDeleteOutfitUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.outfitCardViewModelDelegateProvider = outfitCardViewModelDelegateProvider;
    this.deleteOutfitDataSyncDelegateProvider = deleteOutfitDataSyncDelegateProvider;
  }

  @Override
  public OutfitSearchResultViewModel get() {
    // Providers are resolved left to right in constructor-parameter order, so each get() performs
    // seven lookups and returns a distinct view model. Whether the dependencies themselves are
    // shared depends on how each provider is scoped.
    return newInstance(outfitSearchUseCaseProvider.get(), hashtagSearchUseCaseProvider.get(), getAppRegionUseCaseProvider.get(), unDeleteOutfitUseCaseProvider.get(), preferenceStorageProvider.get(), outfitCardViewModelDelegateProvider.get(), deleteOutfitDataSyncDelegateProvider.get());
  }

  public static OutfitSearchResultViewModel_Factory create(
      Provider<OutfitSearchUseCase> outfitSearchUseCaseProvider,
      Provider<HashtagSearchUseCase> hashtagSearchUseCaseProvider,
      Provider<GetAppRegionUseCase> getAppRegionUseCaseProvider,
      Provider<UnDeleteOutfitUseCase> unDeleteOutfitUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<OutfitCardViewModelDelegate> outfitCardViewModelDelegateProvider,
      Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider) {
    // Equivalent to the public constructor: it stores the same seven providers without calling any
    // of them.
    return new OutfitSearchResultViewModel_Factory(outfitSearchUseCaseProvider, hashtagSearchUseCaseProvider, getAppRegionUseCaseProvider, unDeleteOutfitUseCaseProvider, preferenceStorageProvider, outfitCardViewModelDelegateProvider, deleteOutfitDataSyncDelegateProvider);
  }

  /**
   * Builds the view model directly from ready values, for callers that bypass the providers. The
   * seven parameter types are all distinct, so passing arguments in the wrong order fails to
   * compile rather than silently mixing dependencies up.
   */
  public static OutfitSearchResultViewModel newInstance(OutfitSearchUseCase outfitSearchUseCase,
      HashtagSearchUseCase hashtagSearchUseCase, GetAppRegionUseCase getAppRegionUseCase,
      UnDeleteOutfitUseCase unDeleteOutfitUseCase, SharedPreferenceStorage preferenceStorage,
      OutfitCardViewModelDelegate outfitCardViewModelDelegate,
      DeleteOutfitDataSyncDelegate deleteOutfitDataSyncDelegate) {
    return new OutfitSearchResultViewModel(outfitSearchUseCase, hashtagSearchUseCase, getAppRegionUseCase, unDeleteOutfitUseCase, preferenceStorage, outfitCardViewModelDelegate, deleteOutfitDataSyncDelegate);
  }
}
