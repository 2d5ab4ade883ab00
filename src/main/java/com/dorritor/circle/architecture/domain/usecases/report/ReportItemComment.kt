/*
 * Report input whose targetType defaults to product_comment when omitted.
 */
package com.dorritor.circle.architecture.domain.usecases.report

data class ReportItemComment(
    val commentId: String, val selectionId: Int, val targetType: String = "product_comment"
)
