/*
 * Builds DiscoverViewModel instances from six injected dependencies. The providers are captured
 * once, through the constructor or create. Every get() call asks each provider for a value and
 * passes the six values, in constructor order, to newInstance, which calls the DiscoverViewModel
 * constructor. Nothing is cached here, so each get() returns a new view model.
 */
package com.dorritor.circle.architecture.ui.discover;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import com.dorritor.circle.architecture.data.share.ExploreSyncDelegate;
import app.explore.GetItemListUseCase;
import app.preference.usecase.GetOutfitGenders;
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverViewModel_Factory implements Factory<DiscoverViewModel> {
  /**
   * Each field feeds the parameter at the same position in newInstance, from first to sixth in
   * declaration order.
   */
  private final Provider<GetItemListUseCase> getExploreBannerUseCaseProvider;

  private final Provider<GetOutfitGenders> getOutfitFilterGendersPrefUseCaseProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider;

  private final Provider<ExploreSyncDelegate> exploreSyncDelegateProvider;

  private final Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider;

  public DiscoverViewModel_Factory(
      Provider<GetItemListUseCase> getExploreBannerUseCaseProvider,
      Provider<GetOutfitGenders> getOutfitFilterGendersPrefUseCaseProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider,
      Provider<ExploreSyncDelegate> exploreSyncDelegateProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider) {
    this.getExploreBannerUseCaseProvider = getExploreBannerUseCaseProvider;
    this.getOutfitFilterGendersPrefUseCaseProvider = getOutfitFilterGendersPrefUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.userCardViewModelDelegateProvider = userCardViewModelDelegateProvider;
    this.exploreSyncDelegateProvider = exploreSyncDelegateProvider;
    this.remoteConfigDataManagerProvider = remoteConfigDataManagerProvider;
  }

  /**
   * Provider values are fetched at call time, not when the factory is built. An unscoped provider
   * therefore yields a new dependency for each view model, while a scoped provider may return a
   * shared one.
   */
  @Override
  public DiscoverViewModel get() {
    return newInstance(getExploreBannerUseCaseProvider.get(), getOutfitFilterGendersPrefUseCaseProvider.get(), preferenceStorageProvider.get(), userCardViewModelDelegateProvider.get(), exploreSyncDelegateProvider.get(), remoteConfigDataManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, storing the same six providers without calling any of
   * them.
   */
  public static DiscoverViewModel_Factory create(
      Provider<GetItemListUseCase> getExploreBannerUseCaseProvider,
      Provider<GetOutfitGenders> getOutfitFilterGendersPrefUseCaseProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<UserCardViewModelDelegate> userCardViewModelDelegateProvider,
      Provider<ExploreSyncDelegate> exploreSyncDelegateProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider) {
    return new DiscoverViewModel_Factory(getExploreBannerUseCaseProvider, getOutfitFilterGendersPrefUseCaseProvider, preferenceStorageProvider, userCardViewModelDelegateProvider, exploreSyncDelegateProvider, remoteConfigDataManagerProvider);
  }

  /**
   * Takes ready values instead of providers, so callers that already hold the dependencies can
   * build a DiscoverViewModel directly. The argument order must match the DiscoverViewModel
   * constructor's parameter order.
   */
  public static DiscoverViewModel newInstance(
      GetItemListUseCase getExploreBannerUseCase,
      GetOutfitGenders getOutfitFilterGendersPrefUseCase,
      PreferenceStorage preferenceStorage, UserCardViewModelDelegate userCardViewModelDelegate,
      ExploreSyncDelegate exploreSyncDelegate, RemoteConfigDataManager remoteConfigDataManager) {
    return new DiscoverViewModel(getExploreBannerUseCase, getOutfitFilterGendersPrefUseCase, preferenceStorage, userCardViewModelDelegate, exploreSyncDelegate, remoteConfigDataManager);
  }
}
