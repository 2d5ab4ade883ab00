/*
 * Supplies a ReportRepository from ReportModule's own static provides method rather than its
 * companion. The RenleRiaService is resolved from apiProvider on each get() call, and no result is
 * cached here.
 */
package com.dorritor.circle.architecture.ui.report;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.report.ReportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportModule_ProvideReportRepositoryFactory implements Factory<ReportRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public ReportModule_ProvideReportRepositoryFactory(Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReportRepository get() {
    return provideReportRepository(apiProvider.get());
  }

  public static ReportModule_ProvideReportRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new ReportModule_ProvideReportRepositoryFactory(apiProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from ReportModule.provideReportRepository into a
   * NullPointerException at this point.
   */
  public static ReportRepository provideReportRepository(RenleRiaService api) {
    return Preconditions.checkNotNullFromProvides(ReportModule.provideReportRepository(api));
  }
}
