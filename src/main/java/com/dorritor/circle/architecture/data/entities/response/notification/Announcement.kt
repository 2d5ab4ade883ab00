package com.dorritor.circle.architecture.data.entities.response.notification

import com.google.gson.annotations.SerializedName

/**
 * One entry of the announcement list.
 */
data class Announcement(
    @field:SerializedName("type")
    val type: Int,
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("body")
    val body: String,
    @field:SerializedName("created_at")
    val date: Long,
    @field:SerializedName("url")
    val url: String?
)
