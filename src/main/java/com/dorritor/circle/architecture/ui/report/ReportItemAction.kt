/*
 * Callback that receives the Selection entity of a clicked report item.
 */
package com.dorritor.circle.architecture.ui.report

import com.dorritor.circle.architecture.data.entities.Selection

interface ReportItemAction {
    fun onReportItemClicked(selection: Selection)
}
