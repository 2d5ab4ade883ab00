package app.di.factory2

/**
 * The filter whose matching outfits are counted ("outfits/count"): countries, genders, recency
 * and height range; null leaves a filter out.
 */
data class OutfitPreferenceRequest(
    val countries: List<String>? = null,
    val genders: List<Int>? = null,
    val recency: Int = 0,
    val minHeight: Int? = null,
    val maxHeight: Int? = null,
)
