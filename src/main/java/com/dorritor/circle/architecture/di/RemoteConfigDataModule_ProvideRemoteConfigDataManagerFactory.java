/*
 * Builds a RemoteConfigDataManager from SharedPreferenceStorage. get resolves the storage and then
 * calls the static RemoteConfigDataModule.provideRemoteConfigDataManager. A null result aborts
 * with NullPointerException.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigDataModule_ProvideRemoteConfigDataManagerFactory implements Factory<RemoteConfigDataManager> {
  /**
   * The dependency is the concrete SharedPreferenceStorage, not the PreferenceStorage type that
   * AppModule supplies, so this needs its own binding.
   */
  private final Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  public RemoteConfigDataModule_ProvideRemoteConfigDataManagerFactory(
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider) {
    this.sharedPreferenceStorageProvider = sharedPreferenceStorageProvider;
  }

  @Override
  public RemoteConfigDataManager get() {
    // The storage is fetched again on every get, and the manager is rebuilt each time by the
    // static module method.
    return provideRemoteConfigDataManager(sharedPreferenceStorageProvider.get());
  }

  public static RemoteConfigDataModule_ProvideRemoteConfigDataManagerFactory create(
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider) {
    return new RemoteConfigDataModule_ProvideRemoteConfigDataManagerFactory(sharedPreferenceStorageProvider);
  }

  public static RemoteConfigDataManager provideRemoteConfigDataManager(
      SharedPreferenceStorage sharedPreferenceStorage) {
    // No module instance is required because the provider method is static, and
    // checkNotNullFromProvides blocks a null manager.
    return Preconditions.checkNotNullFromProvides(RemoteConfigDataModule.provideRemoteConfigDataManager(sharedPreferenceStorage));
  }
}
