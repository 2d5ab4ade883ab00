/*
 * Loads report options from the repository's getReportSelections call for the given Int and
 * converts them to ReportBusinessModel items. It maps them the same way as the comment selection
 * use case, but uses a different repository method.
 */
package com.dorritor.circle.architecture.domain.usecases.report

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.report.ReportRepository
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import app.report.ReportBusinessModel

class GetReportSelectionsUseCase constructor(private val repository: ReportRepository) :
    SingleUseCase<Int, List<ReportBusinessModel>>(ComputationScheduler()) {

    override fun execute(parameter: Int): Single<List<ReportBusinessModel>> {
        return repository.getReportSelections(parameter).map {
            // As in the V2 path, id, type, order and value are copied and the last argument is
            // fixed to false. An empty selectionList gives an empty list.
            it.selectionList.map { selection ->
                ReportBusinessModel(
                    selection.id, selection.type, selection.order, selection.value, false
                )
            }
        }
    }
}
