/*
 * Carries a keyword and a result limit for a brand suggestion lookup.
 */
package app.search

data class GetSuggestionsBrandsParameter(
    val limit: Int,
    val keyword: String
)
