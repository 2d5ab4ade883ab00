/*
 * Describes the author of a sent item comment, with a String id and every field declared non-null.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName as ApiField

data class SendItemCommentAuthorResponse(

    @ApiField("id")
    val id: String,

    @ApiField("username")
    val userName: String,

    @ApiField("nickname")
    val nickName: String,

    @ApiField("profile_image_url")
    val profileImageUrl: String,

    @ApiField("badge_url")
    val badgeUrl: String
)
