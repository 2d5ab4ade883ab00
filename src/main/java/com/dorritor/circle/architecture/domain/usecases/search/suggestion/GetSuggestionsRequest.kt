/*
 * Holds a suggestion query and a nullable category; both fields are mutable.
 */
package com.dorritor.circle.architecture.domain.usecases.search.suggestion

data class GetSuggestionsRequest(var query: String, var category: Int?)
