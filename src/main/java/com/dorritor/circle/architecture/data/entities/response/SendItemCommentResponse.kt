package com.dorritor.circle.architecture.data.entities.response

import F5.c_2

data class SendItemCommentResponse(
    @c_2("id")
    val id: String,
    @c_2("uuid")
    val uuid: String,
    @c_2("l1_code")
    val l1Code: String,
    @c_2("root")
    val root: String,
    @c_2("parent")
    val parent: String,
    @c_2("author")
    val author: SendItemCommentAuthorResponse,
    @c_2("created_at")
    val createdAt: Long,
    @c_2("content")
    val content: SendItemCommentContentResponse,
    @c_2("reply_to")
    val replyTo: SendItemCommentReplyToResponse?,
    @c_2("reply_count")
    val replyCount: Int,
    @c_2("like_count")
    val likeCount: Int,
)
