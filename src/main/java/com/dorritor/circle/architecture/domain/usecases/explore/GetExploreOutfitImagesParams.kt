/*
 * Holds paging (limit 100 and page 1 by default), colour, brand, country and height filters that
 * GetExploreOutfitImagesUseCase forwards to the outfit explore request.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

import com.dorritor.circle.architecture.data.entities.HeightRange

data class GetExploreOutfitImagesParams(
    val limit: Int = 100,
    val page: Int = 1,
    val topColorCode: String? = null,
    val bottomColorCode: String? = null,
    val brandIds: List<Int>? = null,
    val locationCountry: List<String>?,
    val heightRange: HeightRange?
)
