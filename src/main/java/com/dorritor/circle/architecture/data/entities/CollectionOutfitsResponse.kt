/*
 * Gson model of one collection returned with its outfits, which arrive as a nested OutfitList.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class CollectionOutfitsResponse(
    @SerializedName("id_outfit_collection")
    val idOutfitCollection: Int,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("key")
    val key: String = "",
    @SerializedName("created_at")
    val createdAt: Int,
    @SerializedName("updated_at")
    val updatedAt: Int,
    @SerializedName("outfit_list")
    val outfitList: OutfitList,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String = "",
    @SerializedName("body")
    val body: String?
)
