/*
 * Supplies a SettingRepository from an application provider and an API provider. Unlike the
 * companion-based factory in this package, it calls the static
 * SettingModule.provideBlockRepository directly.
 */
package com.dorritor.circle.architecture.ui.setting;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.setting.SettingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideBlockRepositoryFactory implements Factory<SettingRepository> {
  private final Provider<MainApplication> applicationProvider;

  private final Provider<RenleRiaService> apiProvider;

  public SettingModule_ProvideBlockRepositoryFactory(Provider<MainApplication> applicationProvider,
      Provider<RenleRiaService> apiProvider) {
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingRepository get() {
    // Both providers are queried on every call and nothing is kept, so each get() goes through the
    // module method again and any reuse must come from that method or from the providers' scopes.
    return provideBlockRepository(applicationProvider.get(), apiProvider.get());
  }

  public static SettingModule_ProvideBlockRepositoryFactory create(
      Provider<MainApplication> applicationProvider, Provider<RenleRiaService> apiProvider) {
    return new SettingModule_ProvideBlockRepositoryFactory(applicationProvider, apiProvider);
  }

  public static SettingRepository provideBlockRepository(MainApplication application,
      RenleRiaService api) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing repository fails here rather than later in a caller.
    return Preconditions.checkNotNullFromProvides(SettingModule.provideBlockRepository(application, api));
  }
}
