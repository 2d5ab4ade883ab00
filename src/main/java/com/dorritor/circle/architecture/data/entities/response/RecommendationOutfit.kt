/*
 * Maps an outfit id and its source image URL from JSON keys.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class RecommendationOutfit(
    @SerializedName("id_outfit")
    var idOutfit: Int,
    @SerializedName("source_image_url")
    var sourceImageUrl: String
)
