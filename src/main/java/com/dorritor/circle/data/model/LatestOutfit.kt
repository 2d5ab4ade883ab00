/*
 * Pairs an outfit id with its source image URL, both mapped from JSON.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

data class LatestOutfit(
    @SerializedName("id_outfit")
    var idOutfit: Int,
    @SerializedName("source_image_url")
    var sourceImageUrl: String
)
