/*
 * Carries the user, search keyword and paging inputs for a follow-list query.
 */
package app.follow

data class FollowRequest(
    val userId: String,
    val keyWord: String,
    val resultLimit: Int = 50,
    val page: Int
)
