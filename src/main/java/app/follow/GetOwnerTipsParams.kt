/*
 * Query for one page of a user's tips, where category and resultLimit have defaults.
 */
package app.follow

data class GetOwnerTipsParams(
    val userId: String,
    val category: Int = 1,
    val page: Int,
    val resultLimit: Int = 50
)
