/*
 * One category chip; categoryName is sent as the outfit category filter.
 */
package com.dorritor.circle.architecture.ui.match

data class MatchItCategoryModel(
    val categoryName: String,
    val displayName: String? = null,
    val disable: Boolean = false,
    val count: Int = 0
)
