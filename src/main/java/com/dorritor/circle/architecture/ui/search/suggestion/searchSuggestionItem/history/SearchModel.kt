/*
 * Declares three private string prefix constants, each ending in an equals sign.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history

private const val TRENDING_TYPE = "tr="

private const val KEYWORD_TYPE = "ke="

private const val TAB_CATEGORY = "tc="
