/*
 * Sealed root of suggestion entries, so a when over them can be exhaustive.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.businessmodel

sealed class SuggestionData
