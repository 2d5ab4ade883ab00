/*
 * Supplies a LanguageRepository through the static LanguageModule.provideLanguageRepository,
 * rather than through the companion object. get() reads the API-service provider and the
 * application provider on each call and forwards both values. create wraps the providers, and
 * nothing is cached.
 */
package com.dorritor.circle.architecture.ui.setting.language;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.setting.language.LanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_ProvideLanguageRepositoryFactory implements Factory<LanguageRepository> {
  private final Provider<RenleRiaService> apiProvider;

  private final Provider<MainApplication> applicationProvider;

  public LanguageModule_ProvideLanguageRepositoryFactory(Provider<RenleRiaService> apiProvider,
      Provider<MainApplication> applicationProvider) {
    this.apiProvider = apiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LanguageRepository get() {
    return provideLanguageRepository(apiProvider.get(), applicationProvider.get());
  }

  public static LanguageModule_ProvideLanguageRepositoryFactory create(
      Provider<RenleRiaService> apiProvider, Provider<MainApplication> applicationProvider) {
    return new LanguageModule_ProvideLanguageRepositoryFactory(apiProvider, applicationProvider);
  }

  public static LanguageRepository provideLanguageRepository(RenleRiaService api,
      MainApplication application) {
    // A null from the module method makes checkNotNullFromProvides throw, so callers either get a
    // repository or an exception.
    return Preconditions.checkNotNullFromProvides(LanguageModule.provideLanguageRepository(api, application));
  }
}
