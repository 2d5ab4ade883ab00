/*
 * Implements ReportRepository by forwarding each call to the service. The two selection lookups
 * return Single<Report>, and the four report submissions return a Completable that only signals
 * success or failure.
 */
package com.dorritor.circle.architecture.data.repositories.report

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.Report
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class DefaultReportRepository @Inject constructor(private val api: RenleRiaService) :
        ReportRepository {

    override fun getReportSelections(codeType: Int): Single<Report> {
        return api.getReportSelection(codeType)
    }

    /**
     * The V2 variant differs only in the service method it calls, getReportCommentSelection, not
     * in its arguments.
     */
    override fun getReportSelectionsV2(codeType: Int): Single<Report> {
        return api.getReportCommentSelection(codeType)
    }

    override fun reportGalroLio(outfitId: Int, reason: Int): Completable {
        return api.reportGalroLio(outfitId, reason)
    }

    override fun reportOutfitComment(outfitId: Int, commentId: Int, reason: Int): Completable {
        return api.reportOutfitComment(outfitId, commentId, reason)
    }

    /**
     * Item comments are addressed by String targetType and targetId, unlike outfit comments, which
     * use integer outfit and comment ids.
     */
    override fun reportItemComment(targetType: String, targetId: String, reason: Int): Completable {
        return api.reportItemComment(targetType, targetId, reason)
    }

    override fun reportUser(userId: Int, reason: Int): Completable {
        return api.reportUser(userId, reason)
    }

}
