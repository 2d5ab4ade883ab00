/*
 * Describes one image of a tip as Gson reads it, with each JSON key mapped to a property by
 * @SerializedName.
 */
package com.dorritor.circle.architecture.domain.usecases.tipsdetail

import com.google.gson.annotations.SerializedName

data class TipsImage(
    @SerializedName("id")
    val tipsImageId: Int,
    @SerializedName("source_image_url")
    val tipsImageUrl: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int
)
