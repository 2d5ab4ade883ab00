/*
 * Holds a video's URL, its user nickname and related items, each defaulting to empty when absent.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class Summary(
    @SerializedName("video_url")
    val url: String = "",

    @SerializedName("video_user_nickname")
    val userNickname: String = "",

    @SerializedName("video_related_items")
    val relatedItems: List<RelatedItem> = emptyList()
)
