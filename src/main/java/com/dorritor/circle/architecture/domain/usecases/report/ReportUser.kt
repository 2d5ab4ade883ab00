/*
 * Identifies a user to report and the numeric reason code.
 */
package com.dorritor.circle.architecture.domain.usecases.report

data class ReportUser(
    val userId: Int,
    val reason: Int
)
