/*
 * Query and optional filters for OutfitsCountUseCase, with the same fields as
 * GetHashTagsSearchParams.
 */
package app.closet.model

data class GetOutfitsSearchCountParams(
    val query: String,
    val regions: List<String?>?,
    val genders: List<String?>?,
    val minHeight: Int?,
    val maxHeight: Int?,
    val topColorCode: String?,
    val bottomColorCode: String?,
)
