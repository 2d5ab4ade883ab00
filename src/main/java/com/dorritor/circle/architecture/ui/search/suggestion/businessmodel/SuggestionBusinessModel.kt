/*
 * Suggestion case that pairs a keyword with an integer category.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.businessmodel

data class SuggestionBusinessModel(
    val keyword: String,
    val category: Int
) : SuggestionData()
