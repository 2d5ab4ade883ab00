/*
 * Gson-mapped feed outfit with its image, size, star and comment counts, uploader and caption,
 * plus client-only display state and count strings that are derived again on each read.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.TagOutfitBox
import com.dorritor.circle.extension.roundNumber

data class FeedOutfit(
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
    var taggedItemCount: Int = 0,
    @SerializedName("comment_count")
    var commentCount: Long,
    @SerializedName("user_app")
    var user: UserGalroLio?,
    @SerializedName("caption")
    var caption: String?,
    @Expose(serialize = false, deserialize = false)
    var hasLogged: Boolean = false
) {
    /**
     * Fields declared in the class body, unlike constructor ones, are left out of equals,
     * hashCode, copy and toString.
     */
    var isShowTagged: Boolean = false
    var tmpWidth: Int = 0
    var tmpHeight: Int = 0
    var taggedItems: List<TagOutfitBox>? = null
    /**
     * Formatted through roundNumber on every access, so it follows later changes to starCount;
     * commentCountString works the same way.
     */
    val starCountString: String
        get() = starCount.roundNumber()

    val commentCountString: String
        get() = commentCount.roundNumber()

    /**
     * Blank for zero or negative counts, so 0 gives "" and 3 gives "3".
     */
    val taggedCountString: String
        get() = if (taggedItemCount <= 0) "" else taggedItemCount.toString()
}
