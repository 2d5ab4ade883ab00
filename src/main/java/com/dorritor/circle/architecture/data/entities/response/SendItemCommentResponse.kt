/*
 * Describes a comment object that Gson parses from JSON: each snake_case key maps onto a camelCase
 * property, and the author, content and reply target sit in nested response types.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

/**
 * Only replyTo may be absent or null. Gson fills fields by reflection without checking Kotlin
 * nullability, so every other key must arrive in the JSON.
 */
data class SendItemCommentResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("l1_code")
    val l1Code: String,
    @SerializedName("root")
    val root: String,
    @SerializedName("parent")
    val parent: String,
    @SerializedName("author")
    val author: SendItemCommentAuthorResponse,
    @SerializedName("created_at")
    val createdAt: Long,
    @SerializedName("content")
    val content: SendItemCommentContentResponse,
    @SerializedName("reply_to")
    val replyTo: SendItemCommentReplyToResponse?,
    @SerializedName("reply_count")
    val replyCount: Int,
    @SerializedName("like_count")
    val likeCount: Int,
)
