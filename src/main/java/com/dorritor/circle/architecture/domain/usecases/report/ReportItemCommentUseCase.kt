package com.dorritor.circle.architecture.domain.usecases.report

import com.dorritor.circle.architecture.data.repositories.report.ReportRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ReportItemCommentUseCase @Inject constructor(
    private val reportRepository: ReportRepository
) : CompletableUseCase<ReportItemComment>(AsyncCompletableTransformer()) {
    /**
     * Passes commentId through as targetId; targetType goes to the repository unchanged,
     * so callers relying on the default send product_comment.
     */
    override fun execute(parameters: ReportItemComment): Completable {
        return reportRepository.reportItemComment(
            targetType = parameters.targetType,
            targetId = parameters.commentId,
            reason = parameters.selectionId
        )
    }
}
