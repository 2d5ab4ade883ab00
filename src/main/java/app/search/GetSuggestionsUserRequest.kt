/*
 * Holds a user search query together with its result limit and page number.
 */
package app.search

data class GetSuggestionsUserRequest(
    var query: String,
    var resultLimit: Int,
    var page: Int
)
