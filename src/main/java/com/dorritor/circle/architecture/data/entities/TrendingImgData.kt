/*
 * Wraps one image URL from the image_urls list in TrendingData.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class TrendingImgData(
    @SerializedName("image_url")
    var imageUrl: String
)
