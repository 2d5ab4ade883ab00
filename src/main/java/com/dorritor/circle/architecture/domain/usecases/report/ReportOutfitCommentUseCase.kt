/*
 * Reports a comment on an outfit: execute maps ReportOutfitComment onto
 * ReportRepository.reportOutfitComment and returns that Completable as it is.
 */
package com.dorritor.circle.architecture.domain.usecases.report

import com.dorritor.circle.architecture.data.repositories.report.ReportRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ReportOutfitCommentUseCase @Inject constructor(
    private val reportRepository: ReportRepository
) : CompletableUseCase<ReportOutfitComment>(AsyncCompletableTransformer()) {
    override fun execute(parameters: ReportOutfitComment): Completable {
        // selectionId is sent as the repository's reason argument. Both ids pass through as Ints
        // with no range check.
        return reportRepository.reportOutfitComment(
            outfitId = parameters.outfitId,
            commentId = parameters.commentId,
            reason = parameters.selectionId
        )
    }
}
