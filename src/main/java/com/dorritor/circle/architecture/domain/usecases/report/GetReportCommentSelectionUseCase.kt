package com.dorritor.circle.architecture.domain.usecases.report

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import reportrepository.ReportRepository
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import selection.ReportSelection

class GetReportCommentSelectionUseCase constructor(private val repository: ReportRepository) :
    SingleUseCase<Int, List<ReportSelection>>(ComputationScheduler()) {

    /**
     * The Int parameter goes straight to getReportSelections as its argument.
     */
    override fun execute(parameter: Int): Single<List<ReportSelection>> {
        // Every selection starts unselected (false); the reasons keep the response order, and an
        // empty list maps to an empty list.
        return repository.getReportSelections(parameter).map {
            it.reportCommentLists.map { reportCommentList ->
                ReportSelection(
                    reportCommentList.reportCommentReasonId, reportCommentList.reasonTitle, reportCommentList.reasonDescription, reportCommentList.hasDescriptionInput, false
                )
            }
        }
    }
}
