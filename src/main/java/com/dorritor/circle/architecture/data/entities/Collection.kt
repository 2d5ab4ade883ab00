/*
 * Gson model of one outfit collection. Every parameter has a default, so Kotlin emits a no-arg
 * constructor that Gson can use, and fields whose JSON keys are absent keep these defaults.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class Collection(
    @SerializedName("id_outfit_collection")
    val outfitCollectionId: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("key")
    val videoId: String = "",
    @SerializedName("body")
    val body: String = "",
    @SerializedName("created_at")
    val createdAt: Long = 0,
    @SerializedName("updated_at")
    val updatedAt: Long = 0,
    @SerializedName("outfit_ids")
    val outfitIds: List<Int> = listOf(),
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String = ""
)
