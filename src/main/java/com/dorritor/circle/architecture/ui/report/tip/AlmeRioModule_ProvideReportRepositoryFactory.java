/*
 * Produces a DefaultReportRepository by taking a RenleRiaService from apiProvider and passing it
 * to AlmeRioModule.provideReportRepository, anew on each get() call.
 */
package com.dorritor.circle.architecture.ui.report.tip;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.report.DefaultReportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the DefaultReportRepository from AlmeRioModule directly, alongside the
 * companion-based factory.
 */
public final class AlmeRioModule_ProvideReportRepositoryFactory implements Factory<DefaultReportRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public AlmeRioModule_ProvideReportRepositoryFactory(Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultReportRepository get() {
    return provideReportRepository(apiProvider.get());
  }

  public static AlmeRioModule_ProvideReportRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new AlmeRioModule_ProvideReportRepositoryFactory(apiProvider);
  }

  /**
   * This calls the module's own static method rather than the companion's.
   * checkNotNullFromProvides throws a NullPointerException if that method returns null, so no null
   * repository is returned from here.
   */
  public static DefaultReportRepository provideReportRepository(RenleRiaService api) {
    return Preconditions.checkNotNullFromProvides(AlmeRioModule.provideReportRepository(api));
  }
}
