/*
 * Builds GetStartActivityViewModel instances from one SharedPreferenceStorage provider. create()
 * wraps the provider in a new factory. get() asks the provider for the storage on every call and
 * passes it to newInstance(). Callers that already hold a storage object can call newInstance()
 * directly and skip the provider.
 */
package com.dorritor.circle.architecture.ui.start;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStartActivityViewModel_Factory implements Factory<GetStartActivityViewModel> {
  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  public GetStartActivityViewModel_Factory(
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public GetStartActivityViewModel get() {
    return newInstance(preferenceStorageProvider.get());
  }

  public static GetStartActivityViewModel_Factory create(
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    return new GetStartActivityViewModel_Factory(preferenceStorageProvider);
  }

  public static GetStartActivityViewModel newInstance(
      SharedPreferenceStorage preferenceStorage) {
    return new GetStartActivityViewModel(preferenceStorage);
  }
}
