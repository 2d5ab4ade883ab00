/*
 * Sorting option state holding a content id, a checked flag and one recency value.
 */
package com.dorritor.circle.architecture.widget.foryou

import com.dorritor.circle.architecture.data.entities.Recency

data class OptionSortingModel(
    var contentId: Int,
    var isChecked: Boolean = false,
    val recency: Recency
)
