/*
 * Maps an outfit collection group: id, title, body, creation time and its nested OutfitCollection
 * list.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * A plain class, so it has no generated equals or toString; only collections is public, and each
 * value defaults to zero, an empty string or an empty list.
 */
class OutfitCollectionGroup(
    @ApiField("id_outfit_collection_group")
    private val outfitCollectionGroupId: Int = 0,
    @ApiField("title")
    private val title: String = "",
    @ApiField("body")
    private val body: String = "",
    @ApiField("created_at")
    private val collectionCreatedAt: Long = 0,
    @ApiField("collections")
    val collections: List<OutfitCollection> = emptyList(),
)
