package app.explore3

/**
 * One video collection as listed: its key, thumbnail, the brand and image from its body, and its
 * title.
 */
data class ProductInfo(
    val id: String,
    val thumbnailUrl: String,
    val brandName: String,
    val name: String,
    val imageUrl: String
)
