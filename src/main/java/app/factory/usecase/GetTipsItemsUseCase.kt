package app.factory.usecase

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.feed.model.Report
import app.report.ReportBusinessModel
import io.reactivex.Single
import repository.TipsRepository

class GetTipsItemsUseCase(private val tipsRepository: TipsRepository) : UseCase<Int, List<ReportBusinessModel>>(DefaultScheduler()) {

    override fun getUseCaseObservable(parameter: Int): Single<List<ReportBusinessModel>> {
        return tipsRepository.loadTipsItems(parameter)
            .map { report -> toTipsItems(report) }
    }

    /**
     * Maps each selection of the report to a business model, keeping the selection id, code type,
     * code order and value, with the final flag always false.
     */
    private fun toTipsItems(body: Report): List<ReportBusinessModel> {
        return body.getSelectionList().map { selection ->
            ReportBusinessModel(selection.idMstSelection, selection.codeType, selection.codeOrder, selection.value, false)
        }
    }
}
