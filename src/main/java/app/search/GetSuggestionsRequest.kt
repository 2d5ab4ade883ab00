/*
 * Holds suggestion query text and a category number that may be null.
 */
package app.search

data class GetSuggestionsRequest(
    var query: String,
    var category: Int?
)
