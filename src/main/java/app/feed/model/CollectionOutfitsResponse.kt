package app.feed.model

import F5.c_2

/**
 * Timestamps are Int here but Long in Collection; body may be null.
 */
data class CollectionOutfitsResponse(
  @field:c_2("id_outfit_collection")
  var idOutfitCollection: Int,
  @field:c_2("title")
  var title: String,
  @field:c_2("key")
  var key: String,
  @field:c_2("created_at")
  var createdAt: Int,
  @field:c_2("updated_at")
  var updatedAt: Int,
  @field:c_2("outfit_list")
  var outfitList: OutfitList,
  @field:c_2("thumbnail_url")
  var thumbnailUrl: String,
  @field:c_2("body")
  var body: String?,
)
