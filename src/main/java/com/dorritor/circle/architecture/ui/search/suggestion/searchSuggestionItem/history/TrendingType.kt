/*
 * Flag values sent as tr in query strings: HOT for ranks below 4, SOARING for trending entries.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history

enum class TrendingType(val value: String) {
    HOT("1"), SOARING("2");
}
