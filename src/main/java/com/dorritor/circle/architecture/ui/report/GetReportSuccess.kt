/*
 * Declares one read-only Boolean, reportSuccess, for implementers to expose.
 */
package com.dorritor.circle.architecture.ui.report

interface GetReportSuccess {
    val reportSuccess: Boolean
}
