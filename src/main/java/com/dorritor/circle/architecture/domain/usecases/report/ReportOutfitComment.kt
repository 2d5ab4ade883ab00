/*
 * Identifies an outfit comment to report and the chosen reason.
 */
package com.dorritor.circle.architecture.domain.usecases.report

data class ReportOutfitComment(
    val outfitId: Int,
    val commentId: Int,
    val selectionId: Int,
)
