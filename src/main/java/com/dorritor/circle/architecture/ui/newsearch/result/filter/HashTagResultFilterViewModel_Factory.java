/*
 * Builds HashTagResultFilterViewModel instances from three providers: a hashtag search count use
 * case, SharedPreferenceStorage and RemoteConfigDataManager. create wraps the providers in a
 * factory. get pulls one value from each provider and passes them to newInstance, which calls the
 * constructor. newInstance can also be called directly with dependencies the caller already holds.
 */
package com.dorritor.circle.architecture.ui.newsearch.result.filter;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.search.GetHashTagsSearchCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HashTagResultFilterViewModel_Factory implements Factory<HashTagResultFilterViewModel> {
  private final Provider<GetHashTagsSearchCountUseCase> getHashTagsSearchCountUseCaseProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider;

  public HashTagResultFilterViewModel_Factory(
      Provider<GetHashTagsSearchCountUseCase> getHashTagsSearchCountUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider) {
    this.getHashTagsSearchCountUseCaseProvider = getHashTagsSearchCountUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.remoteConfigDataManagerProvider = remoteConfigDataManagerProvider;
  }

  /**
   * Each call asks all three providers again, so whether two view models share a use case or
   * storage object depends on how those providers are bound, not on this factory. Arguments go in
   * the constructor's order: use case, preferences, remote config.
   */
  @Override
  public HashTagResultFilterViewModel get() {
    return newInstance(getHashTagsSearchCountUseCaseProvider.get(), preferenceStorageProvider.get(), remoteConfigDataManagerProvider.get());
  }

  /**
   * Only stores the providers. Nothing is fetched from them until get is called.
   */
  public static HashTagResultFilterViewModel_Factory create(
      Provider<GetHashTagsSearchCountUseCase> getHashTagsSearchCountUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider) {
    return new HashTagResultFilterViewModel_Factory(getHashTagsSearchCountUseCaseProvider, preferenceStorageProvider, remoteConfigDataManagerProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller supplies the three dependencies itself in
   * constructor order.
   */
  public static HashTagResultFilterViewModel newInstance(
      GetHashTagsSearchCountUseCase getHashTagsSearchCountUseCase,
      SharedPreferenceStorage preferenceStorage, RemoteConfigDataManager remoteConfigDataManager) {
    return new HashTagResultFilterViewModel(getHashTagsSearchCountUseCase, preferenceStorage, remoteConfigDataManager);
  }
}
