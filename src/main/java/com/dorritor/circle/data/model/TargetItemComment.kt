package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

/**
 * Maps a comment payload by the JSON keys in SerializedName; all fields are required and non-null.
 */
class TargetItemComment(
    @SerializedName("id")
    val commentId: String,
    @SerializedName("root")
    val root: String,
    @SerializedName("parent")
    val parent: String,
    @SerializedName("comment_detail")
    val commentDetail: String,
    @SerializedName("like_count")
    val likeCount: Int
)
