package com.dorritor.circle.architecture.data.entities.response.explore.item.commnet

import com.google.gson.annotations.SerializedName

/**
 * The writer of an item comment.
 */
data class Author(
    @field:SerializedName("id")
    val authorId: String,
    @field:SerializedName("username")
    val authorUserName: String,
    @field:SerializedName("nickname")
    val authorNickName: String,
    /** The avatar the comment row shows; absent from answers that carry no image. */
    @field:SerializedName("profile_image_url")
    val profileImageUrl: String? = null
)
