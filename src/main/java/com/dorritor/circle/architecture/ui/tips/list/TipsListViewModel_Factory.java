/*
 * Builds TipsListViewModel instances from four dependency providers. create stores the providers,
 * and each get call reads every provider once and hands the values to newInstance. newInstance
 * passes them to the view model constructor in a fixed order: tips-list use case, preference
 * storage, tips card delegate, then delete-outfit sync delegate.
 */
package com.dorritor.circle.architecture.ui.tips.list;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.tipslist.GetTipsListUseCase;
import com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipsListViewModel_Factory implements Factory<TipsListViewModel> {
  /**
   * Providers are kept instead of values, so no dependency is resolved until get is called.
   */
  private final Provider<GetTipsListUseCase> getTipsListUseCaseProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<TipsCardViewModelDelegate> tipsCardViewModelDelegateProvider;

  private final Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider;

  public TipsListViewModel_Factory(Provider<GetTipsListUseCase> getTipsListUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<TipsCardViewModelDelegate> tipsCardViewModelDelegateProvider,
      Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider) {
    this.getTipsListUseCaseProvider = getTipsListUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.tipsCardViewModelDelegateProvider = tipsCardViewModelDelegateProvider;
    this.deleteOutfitDataSyncDelegateProvider = deleteOutfitDataSyncDelegateProvider;
  }

  @Override
  public TipsListViewModel get() {
    // Each call creates a separate view model. Whether the delegates and use case are shared
    // between view models depends on the scope behind each provider.
    return newInstance(getTipsListUseCaseProvider.get(), preferenceStorageProvider.get(), tipsCardViewModelDelegateProvider.get(), deleteOutfitDataSyncDelegateProvider.get());
  }

  public static TipsListViewModel_Factory create(
      Provider<GetTipsListUseCase> getTipsListUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<TipsCardViewModelDelegate> tipsCardViewModelDelegateProvider,
      Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider) {
    return new TipsListViewModel_Factory(getTipsListUseCaseProvider, preferenceStorageProvider, tipsCardViewModelDelegateProvider, deleteOutfitDataSyncDelegateProvider);
  }

  /**
   * Builds the view model from values the caller already holds. Reordering the constructor
   * parameters requires changing this call and get together.
   */
  public static TipsListViewModel newInstance(GetTipsListUseCase getTipsListUseCase,
      SharedPreferenceStorage preferenceStorage,
      TipsCardViewModelDelegate tipsCardViewModelDelegate,
      DeleteOutfitDataSyncDelegate deleteOutfitDataSyncDelegate) {
    return new TipsListViewModel(getTipsListUseCase, preferenceStorage, tipsCardViewModelDelegate, deleteOutfitDataSyncDelegate);
  }
}
