package com.dorritor.circle.architecture.data.entities.response.explore.item.commnet

import com.google.gson.annotations.SerializedName

/**
 * One comment in a list page, keyed by the SerializedName wire names. Only replies may be absent; it stays
 * null unless the payload carries it, so callers must handle null separately from empty.
 */
data class CommentListItem(
    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("root")
    val root: String,

    @field:SerializedName("parent")
    val parent: String,

    @field:SerializedName("l1_code")
    val l1Code: String,

    @field:SerializedName("author")
    val author: Author,

    @field:SerializedName("created_at")
    val createdAt: Int,

    @field:SerializedName("content")
    val commentContent: CommentContent,

    @field:SerializedName("reply_count")
    val replyCount: Int,

    @field:SerializedName("like_count")
    val likeCount: Int,

    @field:SerializedName("like_flag")
    val likeFlag: Boolean,

    @field:SerializedName("replies")
    val replies: List<CommentItem>? = null,

    @field:SerializedName("user")
    val user: User? = null
)
