/*
 * Holds paging, colour, brand, country and height filters for one explore outfit request; country
 * and height have no defaults.
 */
package app.explore

import app.feed.model.HeightRange

data class ExploreOutfitImagesParams(
    val limit: Int = 100,
    val page: Int = 1,
    val topColorCode: String? = null,
    val bottomColorCode: String? = null,
    val brandIds: List<Int>? = null,
    val locationCountry: List<String?>?,
    val heightRange: HeightRange?
)
