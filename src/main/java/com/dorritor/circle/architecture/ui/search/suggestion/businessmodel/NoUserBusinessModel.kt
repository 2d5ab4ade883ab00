/*
 * Suggestion case that holds only a nullable text, which callers may omit.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.businessmodel

data class NoUserBusinessModel(val text: String? = "") : SuggestionData()
