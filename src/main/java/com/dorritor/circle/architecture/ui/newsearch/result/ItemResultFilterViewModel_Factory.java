/*
 * Builds ItemResultFilterViewModel objects for Dagger from three providers: an item search count
 * use case, SharedPreferenceStorage and RemoteConfigDataManager. get() resolves each provider once
 * per call, in that order, and hands the values to newInstance, which calls the constructor.
 * create only pairs three providers with a new factory. newInstance serves callers that already
 * hold the resolved objects.
 */
package com.dorritor.circle.architecture.ui.newsearch.result;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.search.GetItemsSearchCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemResultFilterViewModel_Factory implements Factory<ItemResultFilterViewModel> {
  private final Provider<GetItemsSearchCountUseCase> getItemsSearchCountUseCaseProvider;

  /**
   * Stored unresolved at construction, so preference storage is obtained only when a view model is
   * actually built.
   */
  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider;

  public ItemResultFilterViewModel_Factory(
      Provider<GetItemsSearchCountUseCase> getItemsSearchCountUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider) {
    this.getItemsSearchCountUseCaseProvider = getItemsSearchCountUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.remoteConfigDataManagerProvider = remoteConfigDataManagerProvider;
  }

  @Override
  public ItemResultFilterViewModel get() {
    // The argument order must match the constructor's parameter order in newInstance. Because all
    // three types differ, a swap fails to compile instead of silently misbinding. Every call
    // yields a new view model.
    return newInstance(getItemsSearchCountUseCaseProvider.get(), preferenceStorageProvider.get(), remoteConfigDataManagerProvider.get());
  }

  public static ItemResultFilterViewModel_Factory create(
      Provider<GetItemsSearchCountUseCase> getItemsSearchCountUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider) {
    return new ItemResultFilterViewModel_Factory(getItemsSearchCountUseCaseProvider, preferenceStorageProvider, remoteConfigDataManagerProvider);
  }

  public static ItemResultFilterViewModel newInstance(
      GetItemsSearchCountUseCase getItemsSearchCountUseCase, SharedPreferenceStorage preferenceStorage,
      RemoteConfigDataManager remoteConfigDataManager) {
    return new ItemResultFilterViewModel(getItemsSearchCountUseCase, preferenceStorage, remoteConfigDataManager);
  }
}
