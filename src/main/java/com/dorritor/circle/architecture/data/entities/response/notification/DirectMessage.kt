/*
 * Holds one direct message as Gson reads it from JSON, keyed by the snake_case names given in each
 * ApiField annotation.
 */
package com.dorritor.circle.architecture.data.entities.response.notification

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Only commonType is nullable, with a default of 0; the other eight fields are non-null.
 */
data class DirectMessage(
    @ApiField("id_direct_message")
    val directMessageId: Int,
    @ApiField("id_target_user_app")
    val targetUserAppId: Int,
    @ApiField("title")
    val title: String,
    @ApiField("body")
    val body: String,
    @ApiField("expired_at")
    val expiredAt: Long,
    @ApiField("created_at")
    val createdAt: Long,
    @ApiField("link_type")
    val linkType: Int,
    @ApiField("url")
    val url: String,
    @ApiField("common_type")
    val commonType: Int? = 0,
)
