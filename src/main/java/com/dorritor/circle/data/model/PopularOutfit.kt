/*
 * Same JSON keys as OutfitPopular, but its fields are read-only vals.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class PopularOutfit(
    @ApiField("id_outfit")
    val idOutfit: Int,
    @ApiField("source_image_url")
    val sourceImageUrl: String
)
