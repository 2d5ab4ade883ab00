/*
 * Reports an outfit by passing the outfitId and reason from ReportGalroLio to
 * ReportRepository.reportGalroLio and returning its Completable unchanged.
 */
package com.dorritor.circle.architecture.domain.usecases.report

import com.dorritor.circle.architecture.data.repositories.report.ReportRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ReportGalroLioUseCase @Inject constructor(
    private val reportRepository : ReportRepository
) : CompletableUseCase<ReportGalroLio>(AsyncCompletableTransformer()){
    /**
     * Nothing is checked here, so any outfit id or reason value reaches the repository as given.
     */
    override fun execute(parameters: ReportGalroLio): Completable {
        return reportRepository.reportGalroLio(
            outfitId = parameters.outfitId,
            reason = parameters.reason
        )
    }

}
