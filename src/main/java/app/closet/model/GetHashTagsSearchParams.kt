/*
 * Holds the search query and optional filters that HashTagsCountUseCase sends when counting hash
 * tags.
 */
package app.closet.model

data class GetHashTagsSearchParams(
    val query: String,
    val regions: List<String?>?,
    val genders: List<String?>?,
    val minHeight: Int?,
    val maxHeight: Int?,
    val topColorCode: String?,
    val bottomColorCode: String?,
)
