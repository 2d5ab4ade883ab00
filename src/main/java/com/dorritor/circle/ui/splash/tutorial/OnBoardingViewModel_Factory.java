/*
 * Creates OnBoardingViewModel instances from a PreferenceStorage provider. get reads the provider
 * once per call and builds a new view model through newInstance.
 */
package com.dorritor.circle.ui.splash.tutorial;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
private final Provider<PreferenceStorage> preferenceStorageProvider;

private OnBoardingViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider) {
  this.preferenceStorageProvider = preferenceStorageProvider;
}

/**
 * Returns a new view model on each call. Whether the storage is shared between them depends on the
 * provider's binding.
 */
@Override
public OnBoardingViewModel get() {
  return newInstance(preferenceStorageProvider.get());
}

public static OnBoardingViewModel_Factory create(
    Provider<PreferenceStorage> preferenceStorageProvider) {
  return new OnBoardingViewModel_Factory(preferenceStorageProvider);
}

/**
 * Builds the view model directly from a resolved PreferenceStorage, without a provider.
 */
public static OnBoardingViewModel newInstance(
    PreferenceStorage preferenceStorage) {
  return new OnBoardingViewModel(preferenceStorage);
}
}
