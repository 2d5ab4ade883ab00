/*
 * Gson fills this class from one page of an explore search, mapping its snake_case JSON keys onto
 * the properties; the item list is nullable, so callers must handle a missing list.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.OutfitImage

data class OutfitExploreResponse(
    @SerializedName("result_count")
    var resultCount: Int,
    @SerializedName("page")
    var page: Int,
    @SerializedName("items")
    var outfitImages: List<OutfitImage>?,
    @SerializedName("next_page_flg")
    var nextPageFlag: Boolean,
    @SerializedName("search_id")
    var id: String
)
