/*
 * Paging inputs for a user's favorites; resultLimit defaults to 50.
 */
package app.follow

data class UserFavoriteRequest(
    val idUserApp: String,
    val page: Int, val resultLimit: Int = 50
)
