package com.dorritor.circle.architecture.data.entities.response.explore.item.commnet

import F5.c_2

/**
 * One comment in a list page, keyed by the c_2 wire names. Only replies may be absent; it stays
 * null unless the payload carries it, so callers must handle null separately from empty.
 */
data class CommentListItem(
    @field:c_2("id")
    val id: String,

    @field:c_2("root")
    val root: String,

    @field:c_2("parent")
    val parent: String,

    @field:c_2("l1_code")
    val l1Code: String,

    @field:c_2("author")
    val author: Author,

    @field:c_2("created_at")
    val createdAt: Int,

    @field:c_2("content")
    val commentContent: CommentContent,

    @field:c_2("reply_count")
    val replyCount: Int,

    @field:c_2("like_count")
    val likeCount: Int,

    @field:c_2("like_flag")
    val likeFlag: Boolean,

    @field:c_2("replies")
    val replies: List<CommentItem>? = null
)
