/*
 * Gson-mapped page of Outfit items nested in CollectionOutfitsResponse.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName

/**
 * nextPageFlag maps the next_page_flg key.
 */
data class OutfitList(
    @field:SerializedName("total")
    var total: Int,
    @field:SerializedName("page")
    var page: Int,
    @field:SerializedName("next_page_flg")
    var nextPageFlag: Boolean,
    @field:SerializedName("items")
    var items: List<Outfit>,
)
