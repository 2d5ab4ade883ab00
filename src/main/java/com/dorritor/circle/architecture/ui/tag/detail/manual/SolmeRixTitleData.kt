/*
 * Title text plus display flags; a title counts as required by default.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual

data class SolmeRixTitleData(
    val title: String,
    val isRequired: Boolean = true,
    val isFlexLayout: Boolean = false,
    val isBrandItem: Boolean = false
)
