/*
 * Image entry in a tips detail response; its id links tagged items to images.
 */
package app.tips3

import com.google.gson.annotations.SerializedName

data class TipsImage(
    @SerializedName("id") val tipsImageId: Int,
    @SerializedName("source_image_url") val tipsImageUrl: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
)
