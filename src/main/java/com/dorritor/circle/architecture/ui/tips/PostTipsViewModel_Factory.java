/*
 * Builds PostTipsViewModel objects for Dagger around a SharedPreferenceStorage. get() resolves the
 * storage from the injected provider and hands it to newInstance(). create() wraps a provider in a
 * new factory, and newInstance() constructs directly from a storage the caller already holds.
 */
package com.dorritor.circle.architecture.ui.tips;

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostTipsViewModel_Factory implements Factory<PostTipsViewModel> {
  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  public PostTipsViewModel_Factory(Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public PostTipsViewModel get() {
    // The provider is queried on every call, not when the factory is built, so the provider's own
    // binding decides whether successive view models share one storage.
    return newInstance(preferenceStorageProvider.get());
  }

  public static PostTipsViewModel_Factory create(
      Provider<SharedPreferenceStorage> preferenceStorageProvider) {
    return new PostTipsViewModel_Factory(preferenceStorageProvider);
  }

  public static PostTipsViewModel newInstance(SharedPreferenceStorage preferenceStorage) {
    return new PostTipsViewModel(preferenceStorage);
  }
}
