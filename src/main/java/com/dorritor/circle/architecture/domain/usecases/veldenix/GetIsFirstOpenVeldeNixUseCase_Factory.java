/*
 * Supplies GetIsFirstOpenVeldeNixUseCase objects to Dagger: the constructor keeps a
 * PreferenceStorage provider, and each get() resolves it and passes the result through newInstance
 * into a new use case, with no caching in between.
 */
package com.dorritor.circle.architecture.domain.usecases.veldenix;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIsFirstOpenVeldeNixUseCase_Factory implements Factory<GetIsFirstOpenVeldeNixUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public GetIsFirstOpenVeldeNixUseCase_Factory(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public GetIsFirstOpenVeldeNixUseCase get() {
    return newInstance(preferenceStorageProvider.get());
  }

  public static GetIsFirstOpenVeldeNixUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new GetIsFirstOpenVeldeNixUseCase_Factory(preferenceStorageProvider);
  }

  /**
   * Lets a caller that already holds a PreferenceStorage build the use case directly, without any
   * provider.
   */
  public static GetIsFirstOpenVeldeNixUseCase newInstance(
      PreferenceStorage preferenceStorage) {
    return new GetIsFirstOpenVeldeNixUseCase(preferenceStorage);
  }
}
