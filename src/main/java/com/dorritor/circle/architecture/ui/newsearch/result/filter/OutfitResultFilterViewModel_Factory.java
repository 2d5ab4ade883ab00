/*
 * Creates OutfitResultFilterViewModel instances from providers of an outfit search count use case,
 * SharedPreferenceStorage and RemoteConfigDataManager. The flow runs from create, which keeps the
 * providers, to get, which resolves them, and then to newInstance, which runs the constructor. It
 * has the same shape and argument order as the hashtag filter factory, so a constructor change in
 * either view model needs the matching change here.
 */
package com.dorritor.circle.architecture.ui.newsearch.result.filter;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.search.GetOutfitsSearchCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutfitResultFilterViewModel_Factory implements Factory<OutfitResultFilterViewModel> {
  private final Provider<GetOutfitsSearchCountUseCase> getOutfitsSearchCountUseCaseProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider;

  public OutfitResultFilterViewModel_Factory(
      Provider<GetOutfitsSearchCountUseCase> getOutfitsSearchCountUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider) {
    this.getOutfitsSearchCountUseCaseProvider = getOutfitsSearchCountUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.remoteConfigDataManagerProvider = remoteConfigDataManagerProvider;
  }

  /**
   * Every call resolves all three providers afresh. Any sharing of the use case, preferences or
   * config object between view models comes from how those providers are bound.
   */
  @Override
  public OutfitResultFilterViewModel get() {
    return newInstance(getOutfitsSearchCountUseCaseProvider.get(), preferenceStorageProvider.get(), remoteConfigDataManagerProvider.get());
  }

  /**
   * Stores the providers without calling them.
   */
  public static OutfitResultFilterViewModel_Factory create(
      Provider<GetOutfitsSearchCountUseCase> getOutfitsSearchCountUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider) {
    return new OutfitResultFilterViewModel_Factory(getOutfitsSearchCountUseCaseProvider, preferenceStorageProvider, remoteConfigDataManagerProvider);
  }

  /**
   * Calls the constructor directly with ready dependencies, in the order use case, preference
   * storage, remote config.
   */
  public static OutfitResultFilterViewModel newInstance(
      GetOutfitsSearchCountUseCase getOutfitsSearchCountUseCase,
      SharedPreferenceStorage preferenceStorage, RemoteConfigDataManager remoteConfigDataManager) {
    return new OutfitResultFilterViewModel(getOutfitsSearchCountUseCase, preferenceStorage, remoteConfigDataManager);
  }
}
