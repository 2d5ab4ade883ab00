/*
 * Gson model pairing an outfit id with its source image URL.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class OutfitPopular(
    @ApiField("id_outfit")
    var idOutfit: Int,
    @ApiField("source_image_url")
    var sourceImageUrl: String,
)
