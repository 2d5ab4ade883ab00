/*
 * Maps one discover outfit with its author, counters and star state; SerializedName is imported as
 * ApiField, so each field's JSON key is on its annotation.
 */
package com.dorritor.circle.architecture.data.entities.response.discover

import com.google.gson.annotations.SerializedName as ApiField

data class Outfit constructor(
        @ApiField("id_outfit") val outfitId: Int,
        @ApiField("source_image_url") val outfitImageUrl: String,
        @ApiField("caption") val caption: String,
        @ApiField("id_user_app") val userId: Int,
        @ApiField("nickname") val nickName: String,
        @ApiField("comment_count") val commentCount: Int,
        @ApiField("star_count") val startCount: Int,
        @ApiField("star_flag") val starFlag: Boolean,
        @ApiField("badge_url")
        val badgeUrl: String? = "",
        @ApiField("hide_comment")
        var hideComment: Boolean = false,
        @ApiField("hide_star")
        var hideStar: Boolean = false
)
