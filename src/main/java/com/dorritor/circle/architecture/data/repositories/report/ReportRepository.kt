/*
 * Contract for loading report reason choices by code type and for submitting reports against item
 * comments, outfit comments, a GalroLio or a user, where each submission carries an integer
 * reason.
 */
package com.dorritor.circle.architecture.data.repositories.report

import com.dorritor.circle.architecture.data.entities.Report
import io.reactivex.Completable
import io.reactivex.Single

interface ReportRepository {
    fun getReportSelections(codeType: Int): Single<Report>
    fun getReportSelectionsV2(codeType: Int): Single<Report>
    fun reportItemComment(targetType: String, targetId: String, reason: Int): Completable
    fun reportOutfitComment(outfitId: Int, commentId: Int, reason: Int): Completable
    fun reportGalroLio(outfitId: Int, reason: Int): Completable
    fun reportUser(userId: Int, reason: Int): Completable

}
