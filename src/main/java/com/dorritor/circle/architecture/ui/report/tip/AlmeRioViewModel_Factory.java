/*
 * get() takes one value from each of the three providers and passes them to newInstance, which
 * calls the AlmeRioViewModel constructor. Nothing is cached, so each get() yields a new view
 * model. create() and the constructor only store the providers.
 */
package com.dorritor.circle.architecture.ui.report.tip;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.domain.usecases.report.ReportItemCommentUseCase;
import com.dorritor.circle.architecture.domain.usecases.tipslist.GetTipsReportSelectionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AlmeRioViewModel from a selections use case, a comment-report use case and the
 * analytics helper.
 */
public final class AlmeRioViewModel_Factory implements Factory<AlmeRioViewModel> {
  private final Provider<GetTipsReportSelectionsUseCase> getAlmeRioSelectionUseCaseProvider;

  /**
   * This provider yields a ReportItemCommentUseCase, the same use case type
   * ReportViewModel_Factory receives, and its value becomes AlmeRioViewModel's second constructor
   * argument.
   */
  private final Provider<ReportItemCommentUseCase> postAlmeRioSelectionUseCaseProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AlmeRioViewModel_Factory(
      Provider<GetTipsReportSelectionsUseCase> getAlmeRioSelectionUseCaseProvider,
      Provider<ReportItemCommentUseCase> postAlmeRioSelectionUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.getAlmeRioSelectionUseCaseProvider = getAlmeRioSelectionUseCaseProvider;
    this.postAlmeRioSelectionUseCaseProvider = postAlmeRioSelectionUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AlmeRioViewModel get() {
    return newInstance(getAlmeRioSelectionUseCaseProvider.get(), postAlmeRioSelectionUseCaseProvider.get(), analyticsHelperProvider.get());
  }

  public static AlmeRioViewModel_Factory create(
      Provider<GetTipsReportSelectionsUseCase> getAlmeRioSelectionUseCaseProvider,
      Provider<ReportItemCommentUseCase> postAlmeRioSelectionUseCaseProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AlmeRioViewModel_Factory(getAlmeRioSelectionUseCaseProvider, postAlmeRioSelectionUseCaseProvider, analyticsHelperProvider);
  }

  /**
   * No null checks are made here. The three arguments go to the AlmeRioViewModel constructor in
   * the order selections use case, comment use case, analytics helper.
   */
  public static AlmeRioViewModel newInstance(
      GetTipsReportSelectionsUseCase getAlmeRioSelectionUseCase,
      ReportItemCommentUseCase postAlmeRioSelectionUseCase, AnalyticsHelper analyticsHelper) {
    return new AlmeRioViewModel(getAlmeRioSelectionUseCase, postAlmeRioSelectionUseCase, analyticsHelper);
  }
}
