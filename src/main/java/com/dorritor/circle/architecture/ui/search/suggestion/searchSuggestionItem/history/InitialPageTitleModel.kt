/*
 * Holds a section title and whether it is shown, compared by value.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history

data class InitialPageTitleModel(
    val visible: Boolean,
    val title: String
)
