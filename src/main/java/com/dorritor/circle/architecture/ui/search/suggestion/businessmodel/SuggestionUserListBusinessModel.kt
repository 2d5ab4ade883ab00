/*
 * One page of user suggestions, which may be null, with a mutable next-page flag.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.businessmodel

data class SuggestionUserListBusinessModel(
    val userSuggestion: List<UserBusinessModel>? = null,
    var hasNextPage: Boolean = false
)
