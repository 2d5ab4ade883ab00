/*
 * Builds a MeasurementSystemRepository from a RenleRiaService and a SharedPreferenceStorage by
 * calling the static MeasurementSystemModule.provideLanguageRepository, not the Companion object's
 * method. Each get() resolves both providers again and makes a fresh module call. create wraps the
 * providers, and the static provideLanguageRepository runs the module method on values the caller
 * already has.
 */
package com.dorritor.circle.architecture.ui.setting.measurementSystem;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.data.repositories.setting.measurementsystem.MeasurementSystemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementSystemModule_ProvideLanguageRepositoryFactory implements Factory<MeasurementSystemRepository> {
  private final Provider<RenleRiaService> apiProvider;

  private final Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  public MeasurementSystemModule_ProvideLanguageRepositoryFactory(
      Provider<RenleRiaService> apiProvider,
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferenceStorageProvider = sharedPreferenceStorageProvider;
  }

  @Override
  public MeasurementSystemRepository get() {
    return provideLanguageRepository(apiProvider.get(), sharedPreferenceStorageProvider.get());
  }

  public static MeasurementSystemModule_ProvideLanguageRepositoryFactory create(
      Provider<RenleRiaService> apiProvider,
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider) {
    return new MeasurementSystemModule_ProvideLanguageRepositoryFactory(apiProvider, sharedPreferenceStorageProvider);
  }

  public static MeasurementSystemRepository provideLanguageRepository(RenleRiaService api,
      SharedPreferenceStorage sharedPreferenceStorage) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // object being injected.
    return Preconditions.checkNotNullFromProvides(MeasurementSystemModule.provideLanguageRepository(api, sharedPreferenceStorage));
  }
}
