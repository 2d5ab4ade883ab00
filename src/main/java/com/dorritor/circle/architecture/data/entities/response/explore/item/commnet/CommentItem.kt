package com.dorritor.circle.architecture.data.entities.response.explore.item.commnet

import com.google.gson.annotations.SerializedName

/**
 * One reply under an item comment; user is the user the reply answers, when there is one.
 */
data class CommentItem(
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
    @field:SerializedName("user")
    val user: User? = null
)
