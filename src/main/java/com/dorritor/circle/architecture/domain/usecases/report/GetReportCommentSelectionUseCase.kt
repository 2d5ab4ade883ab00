/*
 * Loads the report options for comments through the repository's V2 selections call and turns each
 * returned selection into a ReportBusinessModel. The result is a single-shot Rx list in response
 * order.
 */
package com.dorritor.circle.architecture.domain.usecases.report

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.report.ReportRepository
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import app.report.ReportBusinessModel

class GetReportCommentSelectionUseCase constructor(private val repository: ReportRepository) :
    SingleUseCase<Int, List<ReportBusinessModel>>(ComputationScheduler()) {

    /**
     * The Int parameter goes straight to getReportSelectionsV2 (the comment selections) as its argument.
     */
    override fun execute(parameter: Int): Single<List<ReportBusinessModel>> {
        return repository.getReportSelectionsV2(parameter).map {
            // The id, type, order and value are copied field by field. The final argument is
            // always false here, whatever the response holds. An empty selectionList yields an
            // empty list.
            it.selectionList.map { selection ->
                ReportBusinessModel(
                    selection.id, selection.type, selection.order, selection.value, false
                )
            }
        }
    }
}
