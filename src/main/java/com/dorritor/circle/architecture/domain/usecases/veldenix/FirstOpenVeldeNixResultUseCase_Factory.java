/*
 * Supplies FirstOpenVeldeNixResultUseCase objects to Dagger: get() resolves a PreferenceStorage
 * from the stored provider and hands it to newInstance, which runs the constructor. Nothing is
 * cached here, so every get() call yields a separate use case.
 */
package com.dorritor.circle.architecture.domain.usecases.veldenix;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstOpenVeldeNixResultUseCase_Factory implements Factory<FirstOpenVeldeNixResultUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public FirstOpenVeldeNixResultUseCase_Factory(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public FirstOpenVeldeNixResultUseCase get() {
    // The storage is looked up again on each call; any sharing of one PreferenceStorage between
    // use cases comes from the provider's own scoping.
    return newInstance(preferenceStorageProvider.get());
  }

  public static FirstOpenVeldeNixResultUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new FirstOpenVeldeNixResultUseCase_Factory(preferenceStorageProvider);
  }

  public static FirstOpenVeldeNixResultUseCase newInstance(
      PreferenceStorage preferenceStorage) {
    return new FirstOpenVeldeNixResultUseCase(preferenceStorage);
  }
}
