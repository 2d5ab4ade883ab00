/*
 * Creates LoginRegionListViewModel instances, taking a SharedPreferenceStorage from its provider
 * on every get() call. The provider is the factory's only state.
 */
package com.dorritor.circle.architecture.ui.user;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRegionListViewModel_Factory implements Factory<LoginRegionListViewModel> {
  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  public LoginRegionListViewModel_Factory(
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public LoginRegionListViewModel get() {
    return newInstance(preferenceStorageProvider.get());
  }

  public static LoginRegionListViewModel_Factory create(
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    return new LoginRegionListViewModel_Factory(preferenceStorageProvider);
  }

  /**
   * Used by get() and by callers that already hold the storage. Each call constructs a new view
   * model.
   */
  public static LoginRegionListViewModel newInstance(SharedPreferenceStorage preferenceStorage) {
    return new LoginRegionListViewModel(preferenceStorage);
  }
}
