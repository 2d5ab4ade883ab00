/*
 * Gson-mapped response for one outfit collection, nesting its paged outfits in an OutfitList.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName

/**
 * Only body is declared nullable; outfit_list is parsed into an OutfitList, which carries its own
 * page and next-page flag.
 */
data class CollectionOutfitsResponse(
  @field:SerializedName("id_outfit_collection")
  var idOutfitCollection: Int,
  @field:SerializedName("title")
  var title: String,
  @field:SerializedName("key")
  var key: String,
  @field:SerializedName("created_at")
  var createdAt: Int,
  @field:SerializedName("updated_at")
  var updatedAt: Int,
  @field:SerializedName("outfit_list")
  var outfitList: OutfitList,
  @field:SerializedName("thumbnail_url")
  var thumbnailUrl: String,
  @field:SerializedName("body")
  var body: String?,
)
