/*
 * Holds one outfit entry whose constructor fields Gson fills from the JSON keys named in each
 * @SerializedName, with user nullable when user_app is missing; the body adds view state not
 * mapped from JSON.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName
import app.extensions.DisplayFormatter

data class OutfitFeed(
    @SerializedName("id_outfit")
    var idOutFit: Int,
    @SerializedName("source_image_url")
    var sourceImageUrl: String,
    @SerializedName("width")
    var width: Int,
    @SerializedName("height")
    var height: Int,
    @SerializedName("star_count")
    var starCount: Long,
    @SerializedName("star_flag")
    var starFlag: Boolean,
    @SerializedName("tagged_item_count")
    var taggedItemCount: Int,
    @SerializedName("comment_count")
    var commentCount: Long,
    @SerializedName("user_app")
    var user: UserGalroLio?

) {
    var isShowTag = false
    var tagOutfitBoxes: List<TagOutfitBox>? = null
    var isRequesting = false
    var isLikeShow = false

    /**
     * Display text comes from passing the raw Long starCount to DisplayFormatter.formatCount.
     */
    fun getStarCountString(): String {
        return DisplayFormatter.formatCount(starCount)
    }
}
