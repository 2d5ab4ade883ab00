/*
 * Holds one ranked outfit image that Gson reads from the JSON keys named in each @SerializedName;
 * the counts stay as raw Int values and become display text only through
 * DisplayFormatter.formatCount.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.extensions.DisplayFormatter

data class OutfitImage(
    @SerializedName("ranking_number")
    var rankingNumber: Int,
    @SerializedName("id_outfit")
    var outfitId: Int,
    @SerializedName("source_image_url")
    var sourceImageUrl: String,
    @SerializedName("id_user_app")
    var userId: String,
    @SerializedName("caption")
    var caption: String?,
    @SerializedName("nickname")
    var nickname: String?,
    @SerializedName("comment_count")
    var comment_count: Int,
    @SerializedName("star_count")
    var star_count: Int,
    @SerializedName("star_flag")
    var star_flag: Boolean,
    @SerializedName("source")
    var source: String,
    @SerializedName("badge_url")
    val badgeUrl: String? = "",
    @SerializedName("hide_comment")
    var hideComment: Boolean = false,
    @SerializedName("hide_star")
    var hideStar: Boolean = false,
    @Expose(deserialize = false, serialize = false)
    var hasLogged: Boolean = false
) {
    var height: Int = 0
    var width: Int = 0

    var isLikeShow = false

    /**
     * The Int comment_count goes to DisplayFormatter.formatCount, the same call OutfitFeed makes
     * with its Long star count.
     */
    fun getCommentCountString(): String {
        return DisplayFormatter.formatCount(comment_count)
    }

    fun getStarCountString(): String {
        return DisplayFormatter.formatCount(star_count)
    }
}
