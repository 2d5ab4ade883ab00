package com.dorritor.circle.data.model

import F5.a_2
import F5.c_2
import app.extensions.DisplayFormatter

data class Outfit(
    @c_2("id_outfit")
    var idOutFit: Int,
    @c_2("source_image_url")
    var sourceImageURL: String,
    @c_2("user_app")
    var userApp: UserApp,
    @c_2("caption")
    var caption: String,
    @c_2("star_count")
    var starCount: Long,
    @c_2("star_flag")
    var starFlag: Boolean,
    @c_2("outfit_post_datetime")
    var outfitPostDatetime: Long?,
    @c_2("comment_count")
    var commentCount: Long,
    @c_2("current_time")
    var currentTime: Long = 0,
    @c_2("hide_comment")
    var hideComment: Boolean = false,
    @c_2("hide_star")
    var hideStar: Boolean = false,
    //setup logged for local only
    @a_2(serialize = false, deserialize = false)
    var hasLogged: Boolean = false
) {

    /**
     * Declared outside the constructor, so these fields are left out of equals, hashCode, copy and
     * the JSON mapping of the constructor fields.
     */
    var height: Int = 0
    var width: Int = 0
    var isLikeShow: Boolean = false
    var isRequesting: Boolean = false

    /**
     * Formatted on every read from the current count, so later changes to the count show up
     * without extra work.
     */
    val commentCountString: String
        get() = DisplayFormatter.formatCount(commentCount)

    val starCountString: String
        get() = DisplayFormatter.formatCount(starCount)
}
