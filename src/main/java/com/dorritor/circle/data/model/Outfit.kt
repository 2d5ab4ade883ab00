/*
 * Gson model of an outfit post that maps snake_case JSON keys onto fields, with count properties
 * formatted for display through DisplayFormatter.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.extensions.DisplayFormatter

data class Outfit(
    @SerializedName("id_outfit")
    var idOutFit: Int,
    @SerializedName("source_image_url")
    var sourceImageURL: String,
    @SerializedName("user_app")
    var userApp: UserApp,
    @SerializedName("caption")
    var caption: String,
    @SerializedName("star_count")
    var starCount: Long,
    @SerializedName("star_flag")
    var starFlag: Boolean,
    @SerializedName("outfit_post_datetime")
    var outfitPostDatetime: Long?,
    @SerializedName("comment_count")
    var commentCount: Long,
    @SerializedName("current_time")
    var currentTime: Long = 0,
    @SerializedName("hide_comment")
    var hideComment: Boolean = false,
    @SerializedName("hide_star")
    var hideStar: Boolean = false,
    //setup logged for local only
    @Expose(serialize = false, deserialize = false)
    var hasLogged: Boolean = false
) {

    /**
     * Declared in the class body rather than the constructor, so they are left out of the data
     * class equals, hashCode, copy and toString.
     */
    var height: Int = 0
    var width: Int = 0
    var isLikeShow: Boolean = false
    var isRequesting: Boolean = false

    /**
     * Recomputed from commentCount on every read, so it follows later changes to the count.
     */
    val commentCountString: String
        get() = DisplayFormatter.formatCount(commentCount)

    val starCountString: String
        get() = DisplayFormatter.formatCount(starCount)
}
