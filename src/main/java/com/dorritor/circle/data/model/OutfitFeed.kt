package com.dorritor.circle.data.model

import F5.c_2
import app.extensions.DisplayFormatter

data class OutfitFeed(
    @c_2("id_outfit")
    var idOutFit: Int,
    @c_2("source_image_url")
    var sourceImageUrl: String,
    @c_2("width")
    var width: Int,
    @c_2("height")
    var height: Int,
    @c_2("star_count")
    var starCount: Long,
    @c_2("star_flag")
    var starFlag: Boolean,
    @c_2("tagged_item_count")
    var taggedItemCount: Int,
    @c_2("comment_count")
    var commentCount: Long,
    @c_2("user_app")
    var user: UserGalroLio?

) {
    /**
     * These properties sit outside the primary constructor, so equals, hashCode, toString and copy
     * ignore them, and a copied instance starts again at these defaults.
     */
    var isShowTag = false
    var tagOutfitBoxes: List<TagOutfitBox>? = null
    var isRequesting = false
    var isLikeShow = false

    fun getStarCountString(): String {
        return DisplayFormatter.formatCount(starCount)
    }
}
