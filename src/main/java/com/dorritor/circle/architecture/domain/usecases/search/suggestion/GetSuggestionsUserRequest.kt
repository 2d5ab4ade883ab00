/*
 * Groups the query, result limit and page for the user suggestion lookup.
 */
package com.dorritor.circle.architecture.domain.usecases.search.suggestion

data class GetSuggestionsUserRequest(var query: String, var resultLimit: Int, var page: Int)
