/*
 * Supplies a LanguageRepository by passing an API service and the MainApplication to
 * LanguageModule.Companion.provideLanguageRepository. get() reads both providers on every call and
 * delegates to the static provideLanguageRepository. No result is kept here, so repeated calls
 * return whatever the module method returns each time.
 */
package com.dorritor.circle.architecture.ui.setting.language;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.setting.language.LanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_Companion_ProvideLanguageRepositoryFactory implements Factory<LanguageRepository> {
  private final Provider<RenleRiaService> apiProvider;

  private final Provider<MainApplication> applicationProvider;

  public LanguageModule_Companion_ProvideLanguageRepositoryFactory(
      Provider<RenleRiaService> apiProvider, Provider<MainApplication> applicationProvider) {
    this.apiProvider = apiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LanguageRepository get() {
    return provideLanguageRepository(apiProvider.get(), applicationProvider.get());
  }

  public static LanguageModule_Companion_ProvideLanguageRepositoryFactory create(
      Provider<RenleRiaService> apiProvider, Provider<MainApplication> applicationProvider) {
    return new LanguageModule_Companion_ProvideLanguageRepositoryFactory(apiProvider, applicationProvider);
  }

  public static LanguageRepository provideLanguageRepository(RenleRiaService api,
      MainApplication application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(LanguageModule.Companion.provideLanguageRepository(api, application));
  }
}
