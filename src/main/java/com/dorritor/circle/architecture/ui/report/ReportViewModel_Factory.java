/*
 * Builds ReportViewModel instances from six report use cases. The constructor and create() only
 * store the six providers. get() asks each provider for a value and passes the values to
 * newInstance, which calls the ReportViewModel constructor, so every get() call makes a new view
 * model. newInstance can also be called directly when the six use cases are already at hand.
 */
package com.dorritor.circle.architecture.ui.report;

import com.dorritor.circle.architecture.domain.usecases.report.GetReportCommentSelectionUseCase;
import com.dorritor.circle.architecture.domain.usecases.report.GetReportSelectionsUseCase;
import com.dorritor.circle.architecture.domain.usecases.report.ReportItemCommentUseCase;
import com.dorritor.circle.architecture.domain.usecases.report.ReportOutfitCommentUseCase;
import com.dorritor.circle.architecture.domain.usecases.report.ReportGalroLioUseCase;
import com.dorritor.circle.architecture.domain.usecases.report.ReportUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  /**
   * The six providers are kept in the same order as ReportViewModel's constructor parameters, and
   * get() relies on that order when it passes their values by position.
   */
  private final Provider<GetReportSelectionsUseCase> getReportSelectionsUseCaseProvider;

  private final Provider<GetReportCommentSelectionUseCase> getReportCommentSelectionUseCaseProvider;

  private final Provider<ReportUserUseCase> reportUserUseCaseProvider;

  private final Provider<ReportOutfitCommentUseCase> reportOutfitCommentUseCaseProvider;

  private final Provider<ReportItemCommentUseCase> reportItemCommentUseCaseProvider;

  private final Provider<ReportGalroLioUseCase> reportGalroLioUseCaseProvider;

  /**
   * Stores the providers without calling them, so no use case is created until get() runs.
   */
  public ReportViewModel_Factory(
      Provider<GetReportSelectionsUseCase> getReportSelectionsUseCaseProvider,
      Provider<GetReportCommentSelectionUseCase> getReportCommentSelectionUseCaseProvider,
      Provider<ReportUserUseCase> reportUserUseCaseProvider,
      Provider<ReportOutfitCommentUseCase> reportOutfitCommentUseCaseProvider,
      Provider<ReportItemCommentUseCase> reportItemCommentUseCaseProvider,
      Provider<ReportGalroLioUseCase> reportGalroLioUseCaseProvider) {
    this.getReportSelectionsUseCaseProvider = getReportSelectionsUseCaseProvider;
    this.getReportCommentSelectionUseCaseProvider = getReportCommentSelectionUseCaseProvider;
    this.reportUserUseCaseProvider = reportUserUseCaseProvider;
    this.reportOutfitCommentUseCaseProvider = reportOutfitCommentUseCaseProvider;
    this.reportItemCommentUseCaseProvider = reportItemCommentUseCaseProvider;
    this.reportGalroLioUseCaseProvider = reportGalroLioUseCaseProvider;
  }

  /**
   * Values are fetched left to right in parameter order, one per provider, each time get() runs.
   * Because all six types differ, a misordered argument would not compile.
   */
  @Override
  public ReportViewModel get() {
    return newInstance(getReportSelectionsUseCaseProvider.get(), getReportCommentSelectionUseCaseProvider.get(), reportUserUseCaseProvider.get(), reportOutfitCommentUseCaseProvider.get(), reportItemCommentUseCaseProvider.get(), reportGalroLioUseCaseProvider.get());
  }

  public static ReportViewModel_Factory create(
      Provider<GetReportSelectionsUseCase> getReportSelectionsUseCaseProvider,
      Provider<GetReportCommentSelectionUseCase> getReportCommentSelectionUseCaseProvider,
      Provider<ReportUserUseCase> reportUserUseCaseProvider,
      Provider<ReportOutfitCommentUseCase> reportOutfitCommentUseCaseProvider,
      Provider<ReportItemCommentUseCase> reportItemCommentUseCaseProvider,
      Provider<ReportGalroLioUseCase> reportGalroLioUseCaseProvider) {
    return new ReportViewModel_Factory(getReportSelectionsUseCaseProvider, getReportCommentSelectionUseCaseProvider, reportUserUseCaseProvider, reportOutfitCommentUseCaseProvider, reportItemCommentUseCaseProvider, reportGalroLioUseCaseProvider);
  }

  /**
   * This is plain construction with no null checks, unlike the repository factories that use
   * checkNotNullFromProvides. Any null argument reaches the ReportViewModel constructor as is.
   */
  public static ReportViewModel newInstance(
      GetReportSelectionsUseCase getReportSelectionsUseCase,
      GetReportCommentSelectionUseCase getReportCommentSelectionUseCase,
      ReportUserUseCase reportUserUseCase, ReportOutfitCommentUseCase reportOutfitCommentUseCase,
      ReportItemCommentUseCase reportItemCommentUseCase,
      ReportGalroLioUseCase reportGalroLioUseCase) {
    return new ReportViewModel(getReportSelectionsUseCase, getReportCommentSelectionUseCase, reportUserUseCase, reportOutfitCommentUseCase, reportItemCommentUseCase, reportGalroLioUseCase);
  }
}
