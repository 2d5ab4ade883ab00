/*
 * Inputs for a favorite-tips query; category defaults to 1 and resultLimit to 50.
 */
package app.follow

data class GetFavoriteTipsParams(
    val userId: String,
    val category: Int = 1,
    val page: Int,
    val resultLimit: Int = 50
)
