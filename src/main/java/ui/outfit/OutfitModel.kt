/*
 * Pairs an outfit id with the URL of its source image.
 */
package ui.outfit

data class OutfitModel(
    val idOutfit: Int,
    val sourceImageUrl: String
)
