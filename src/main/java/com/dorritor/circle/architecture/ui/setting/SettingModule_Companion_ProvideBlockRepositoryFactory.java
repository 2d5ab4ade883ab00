/*
 * Supplies a SettingRepository. On each get() it asks the application provider and the API
 * provider for values and passes them to SettingModule.Companion.provideBlockRepository, keeping
 * no instance between calls.
 */
package com.dorritor.circle.architecture.ui.setting;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.setting.SettingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_Companion_ProvideBlockRepositoryFactory implements Factory<SettingRepository> {
  private final Provider<MainApplication> applicationProvider;

  private final Provider<RenleRiaService> apiProvider;

  public SettingModule_Companion_ProvideBlockRepositoryFactory(
      Provider<MainApplication> applicationProvider, Provider<RenleRiaService> apiProvider) {
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingRepository get() {
    return provideBlockRepository(applicationProvider.get(), apiProvider.get());
  }

  /**
   * Only wraps the constructor, so code holding the two providers can build the factory without
   * naming its constructor.
   */
  public static SettingModule_Companion_ProvideBlockRepositoryFactory create(
      Provider<MainApplication> applicationProvider, Provider<RenleRiaService> apiProvider) {
    return new SettingModule_Companion_ProvideBlockRepositoryFactory(applicationProvider, apiProvider);
  }

  public static SettingRepository provideBlockRepository(MainApplication application,
      RenleRiaService api) {
    // A null result from the companion method is turned into a NullPointerException here, so get()
    // never hands out a null repository.
    return Preconditions.checkNotNullFromProvides(SettingModule.Companion.provideBlockRepository(application, api));
  }
}
