/*
 * Describes one image of a review, decoded by Gson from an entry of the images array in
 * TipsEditUploadReviewResponse.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class TipsUploadReviewImageResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("source_image_url") val url: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
)
