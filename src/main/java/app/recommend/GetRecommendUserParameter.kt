/*
 * Recommended-user query; by default it asks for page 1, limit 50 and recency 0, with no country
 * or gender filter.
 */
package app.recommend

data class GetRecommendUserParameter(
    val country: List<String>? = null,
    val gender: Int? = null,
    val recency: Int = 0,
    val limit: Int = 50,
    val page: Int = 1
)
