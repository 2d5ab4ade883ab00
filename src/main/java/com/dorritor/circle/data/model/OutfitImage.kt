package com.dorritor.circle.data.model

import F5.a_2
import F5.c_2
import app.extensions.DisplayFormatter

/**
 * Two instances with equal constructor values compare equal even if their height, width or
 * isLikeShow differ.
 */
data class OutfitImage(
    @c_2("ranking_number")
    var rankingNumber: Int,
    @c_2("id_outfit")
    var outfitId: Int,
    @c_2("source_image_url")
    var sourceImageUrl: String,
    @c_2("id_user_app")
    var userId: String,
    @c_2("caption")
    var caption: String?,
    @c_2("nickname")
    var nickname: String?,
    @c_2("comment_count")
    var comment_count: Int,
    @c_2("star_count")
    var star_count: Int,
    @c_2("star_flag")
    var star_flag: Boolean,
    @c_2("source")
    var source: String,
    @c_2("badge_url")
    val badgeUrl: String? = "",
    @c_2("hide_comment")
    var hideComment: Boolean = false,
    @c_2("hide_star")
    var hideStar: Boolean = false,
    @a_2(deserialize = false, serialize = false)
    var hasLogged: Boolean = false
) {
    /**
     * Size starts at 0 until assigned. Like isLikeShow, it is left out of equals, hashCode and
     * copy because it is declared in the body.
     */
    var height: Int = 0
    var width: Int = 0

    var isLikeShow = false

    fun getCommentCountString(): String {
        return DisplayFormatter.formatCount(comment_count)
    }

    fun getStarCountString(): String {
        return DisplayFormatter.formatCount(star_count)
    }
}
