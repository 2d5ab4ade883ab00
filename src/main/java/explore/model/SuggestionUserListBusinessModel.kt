/*
 * Pairs an optional UserBusinessModel list with a mutable hasNextPage flag, false by default.
 */
package explore.model

data class SuggestionUserListBusinessModel(
    val userSuggestion: List<UserBusinessModel>? = null,
    var hasNextPage: Boolean = false
)
