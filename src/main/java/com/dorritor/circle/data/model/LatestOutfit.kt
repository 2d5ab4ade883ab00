package com.dorritor.circle.data.model

import F5.c_2

/**
 * sourceImageUrl is non-null, so every record needs that key present.
 */
data class LatestOutfit(
    @c_2("id_outfit")
    var idOutfit: Int,
    @c_2("source_image_url")
    var sourceImageUrl: String
)
