/*
 * Supplies a ReportRepository by passing the RenleRiaService from its provider into
 * ReportModule.Companion.provideReportRepository. get() does this anew on each call, and create()
 * is the static way to build the factory from a provider.
 */
package com.dorritor.circle.architecture.ui.report;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.report.ReportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportModule_Companion_ProvideReportRepositoryFactory implements Factory<ReportRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public ReportModule_Companion_ProvideReportRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReportRepository get() {
    return provideReportRepository(apiProvider.get());
  }

  public static ReportModule_Companion_ProvideReportRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new ReportModule_Companion_ProvideReportRepositoryFactory(apiProvider);
  }

  /**
   * A null return from the companion method fails here with a NullPointerException instead of
   * reaching the caller.
   */
  public static ReportRepository provideReportRepository(RenleRiaService api) {
    return Preconditions.checkNotNullFromProvides(ReportModule.Companion.provideReportRepository(api));
  }
}
