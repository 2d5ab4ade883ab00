package app.di.factory2

/**
 * Request parameters class to get outfit similar items
 *
 * @property outfitId: Id of outfit to extract similar outfits from
 * @property resultLimit: maximum outfits to retrieve
 * @property page: current pointing to page data
 * */
data class OutfitSimilarItemRequest constructor(
    val outfitId: Int,
    val resultLimit: Int = 50,
    val page: Int
)
