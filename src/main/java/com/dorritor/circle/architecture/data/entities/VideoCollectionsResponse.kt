/*
 * Maps one collection group from JSON, giving it an id, title, body, creation time and list of
 * collections.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Each property has a zero or empty default, so an instance can be built with no arguments.
 */
class VideoCollectionsResponse(
    @SerializedName("id_outfit_collection_group")
    val outfitCollectionGroupId: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("body")
    val body: String = "",
    @SerializedName("created_at")
    val collectionCreatedAt: Long = 0,
    @SerializedName("collections")
    val collections: List<Collection> = listOf()
) {
}
