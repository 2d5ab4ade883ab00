/*
 * Fetches the report selections for an integer parameter and turns each selection into a
 * ReportBusinessModel, so execute emits a Single of display-ready items.
 */
package app.factory.usecase

import com.dorritor.circle.architecture.data.entities.Report
import com.dorritor.circle.architecture.data.repositories.report.ReportRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import app.report.ReportBusinessModel
import io.reactivex.Single

class GetTipsItemsUseCase(private val tipsRepository: ReportRepository) : SingleUseCase<Int, List<ReportBusinessModel>>() {

    override fun execute(parameter: Int): Single<List<ReportBusinessModel>> {
        return tipsRepository.getReportSelections(parameter)
            .map { report -> toTipsItems(report) }
    }

    private fun toTipsItems(body: Report): List<ReportBusinessModel> {
        return body.selectionList.map { selection ->
            ReportBusinessModel(selection.id, selection.type, selection.order, selection.value, false)
        }
    }
}
