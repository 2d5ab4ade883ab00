/*
 * Turns the repository's report-selection response for an integer parameter into a list of
 * ReportSelection values, run by SingleUseCase on a ComputationScheduler.
 */
package com.dorritor.circle.architecture.domain.usecases.tipslist

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import qb.TipsReportRepository
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import vg.ReportSelection

class GetTipsReportSelectionsUseCase(private val repository: TipsReportRepository) :
    SingleUseCase<Int, List<ReportSelection>>(ComputationScheduler()) {

    override fun execute(parameter: Int): Single<List<ReportSelection>> {
        // Each response item keeps its id, name, type and value in that order and always gets
        // false as the last argument. An empty items list gives an empty list, and repository
        // errors pass through unchanged.
        return repository.getReportSelections(parameter).map { it.items.map { reportSelectionResponse ->
            ReportSelection(
                reportSelectionResponse.id,
                reportSelectionResponse.name,
                reportSelectionResponse.type,
                reportSelectionResponse.value,
                false
            )
        } }
    }
}
