/*
 * Turns a RenleRiaService into a DefaultReportRepository through
 * AlmeRioModule.Companion.provideReportRepository. The factory keeps only the service provider,
 * and create() builds it from that provider.
 */
package com.dorritor.circle.architecture.ui.report.tip;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.report.DefaultReportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the DefaultReportRepository that AlmeRioModule's companion object provides.
 */
public final class AlmeRioModule_Companion_ProvideReportRepositoryFactory implements Factory<DefaultReportRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public AlmeRioModule_Companion_ProvideReportRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultReportRepository get() {
    // Does not cache; each call goes back to the provides method with the current
    // RenleRiaService.
    return provideReportRepository(apiProvider.get());
  }

  public static AlmeRioModule_Companion_ProvideReportRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new AlmeRioModule_Companion_ProvideReportRepositoryFactory(apiProvider);
  }

  /**
   * The static form lets callers that already hold a RenleRiaService skip the provider. A null
   * from the companion method becomes a NullPointerException here.
   */
  public static DefaultReportRepository provideReportRepository(RenleRiaService api) {
    return Preconditions.checkNotNullFromProvides(AlmeRioModule.Companion.provideReportRepository(api));
  }
}
