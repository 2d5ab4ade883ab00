package com.dorritor.circle.architecture.data.entities.response.notification

import com.google.gson.annotations.SerializedName

/**
 * One announcement with its body.
 */
data class AnnouncementDetailResponse(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("body")
    val body: String,
    @field:SerializedName("created_at")
    val createdAt: Long,
    @field:SerializedName("url")
    val url: String?
)
