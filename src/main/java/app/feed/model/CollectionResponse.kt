package app.feed.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON body of a video collection: its brand, its image and the items shown in it.
 */
data class CollectionResponse(
    @SerializedName("brand_name") val brandName: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("related_items") val relatedItems: List<RelatedItem> = listOf()
)
