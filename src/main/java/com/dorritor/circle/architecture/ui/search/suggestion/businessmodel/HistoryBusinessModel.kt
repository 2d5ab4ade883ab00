/*
 * Carries a list of history entries as a history model case.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.businessmodel

import com.dorritor.circle.widgets.flowlayout.HistoryData

data class HistoryBusinessModel(
    val historyList: List<HistoryData>
) : HistoryModel()
