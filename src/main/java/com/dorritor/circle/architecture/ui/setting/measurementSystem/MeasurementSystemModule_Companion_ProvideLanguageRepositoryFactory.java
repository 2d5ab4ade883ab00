/*
 * Supplies a MeasurementSystemRepository by taking a RenleRiaService and a SharedPreferenceStorage
 * from their providers and passing both to
 * MeasurementSystemModule.Companion.provideLanguageRepository. get() resolves both dependencies on
 * every call, so each call runs the module method again rather than reusing an earlier result. The
 * static create builds the factory from providers, and the static provideLanguageRepository runs
 * the module method on values the caller already holds.
 */
package com.dorritor.circle.architecture.ui.setting.measurementSystem;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.data.repositories.setting.measurementsystem.MeasurementSystemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementSystemModule_Companion_ProvideLanguageRepositoryFactory implements Factory<MeasurementSystemRepository> {
  private final Provider<RenleRiaService> apiProvider;

  private final Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  public MeasurementSystemModule_Companion_ProvideLanguageRepositoryFactory(
      Provider<RenleRiaService> apiProvider,
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferenceStorageProvider = sharedPreferenceStorageProvider;
  }

  @Override
  public MeasurementSystemRepository get() {
    return provideLanguageRepository(apiProvider.get(), sharedPreferenceStorageProvider.get());
  }

  public static MeasurementSystemModule_Companion_ProvideLanguageRepositoryFactory create(
      Provider<RenleRiaService> apiProvider,
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider) {
    return new MeasurementSystemModule_Companion_ProvideLanguageRepositoryFactory(apiProvider, sharedPreferenceStorageProvider);
  }

  public static MeasurementSystemRepository provideLanguageRepository(RenleRiaService api,
      SharedPreferenceStorage sharedPreferenceStorage) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands back null.
    return Preconditions.checkNotNullFromProvides(MeasurementSystemModule.Companion.provideLanguageRepository(api, sharedPreferenceStorage));
  }
}
