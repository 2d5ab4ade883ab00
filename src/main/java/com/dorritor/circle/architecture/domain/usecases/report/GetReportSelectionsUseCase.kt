package com.dorritor.circle.architecture.domain.usecases.report

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import reportrepository.ReportRepository
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import selection.ReportSelection

class GetReportSelectionsUseCase constructor(private val repository: ReportRepository) :
    SingleUseCase<Int, List<ReportSelection>>(ComputationScheduler()) {

    /**
     * Same mapping as the comment selection use case: the Int goes to getReportSelections
     * unchanged.
     */
    override fun execute(parameter: Int): Single<List<ReportSelection>> {
        // Each selection is built with false as its last argument and stays in response order; an
        // empty response list yields an empty list.
        return repository.getReportSelections(parameter).map { reportCommentBody ->
            reportCommentBody.reportCommentLists.map { reportCommentList ->
                ReportSelection(
                    reportCommentList.reportCommentReasonId,
                    reportCommentList.reasonTitle,
                    reportCommentList.reasonDescription,
                    reportCommentList.hasDescriptionInput,
                    false
                )
            }
        }
    }
}
