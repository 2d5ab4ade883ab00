/*
 * Supplies SaveIsFirstOpenVeldeNixUseCase objects to Dagger: get() resolves a PreferenceStorage
 * from the stored provider and passes it to newInstance, which calls the constructor. The factory
 * keeps no use case itself, so each get() builds a fresh one.
 */
package com.dorritor.circle.architecture.domain.usecases.veldenix;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveIsFirstOpenVeldeNixUseCase_Factory implements Factory<SaveIsFirstOpenVeldeNixUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public SaveIsFirstOpenVeldeNixUseCase_Factory(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public SaveIsFirstOpenVeldeNixUseCase get() {
    return newInstance(preferenceStorageProvider.get());
  }

  public static SaveIsFirstOpenVeldeNixUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    // Returns a new factory on every call; the provider is only stored here and is not resolved
    // until get().
    return new SaveIsFirstOpenVeldeNixUseCase_Factory(preferenceStorageProvider);
  }

  public static SaveIsFirstOpenVeldeNixUseCase newInstance(
      PreferenceStorage preferenceStorage) {
    return new SaveIsFirstOpenVeldeNixUseCase(preferenceStorage);
  }
}
