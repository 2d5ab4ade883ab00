/*
 * Reports a user by passing userId and reason from ReportUser straight to
 * ReportRepository.reportUser and returning its Completable.
 */
package com.dorritor.circle.architecture.domain.usecases.report

import com.dorritor.circle.architecture.data.repositories.report.ReportRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Each instance hands its own new AsyncCompletableTransformer to CompletableUseCase, like the
 * other report use cases.
 */
class ReportUserUseCase @Inject constructor(
    private val reportRepository: ReportRepository
) : CompletableUseCase<ReportUser>(AsyncCompletableTransformer()) {
    override fun execute(parameters: ReportUser): Completable {
        return reportRepository.reportUser(
            userId = parameters.userId,
            reason = parameters.reason
        )
    }
}
