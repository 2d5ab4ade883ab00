/*
 * Pairs a typed search keyword with the index of its tab.
 */
package com.dorritor.circle.architecture.ui.search.suggestion

data class TextChangeModel(
    val currentTab: Int,
    val keyWord: String
)
