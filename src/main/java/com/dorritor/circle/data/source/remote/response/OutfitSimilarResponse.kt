/*
 * Gson fills this class from one page of a similar-outfit search: the page number, a next-page
 * flag, a result count, the search id and the matched outfits.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class OutfitSimilarResponse(
    @SerializedName("page")
    var page: Int,
    @SerializedName("next_page_flg")
    var nextPageFlag: Boolean,
    @SerializedName("result_count")
    var resultCount: Int,
    @SerializedName("search_id")
    var searchId: String,
    @SerializedName("items")
    val outfits: List<SimilarOutfit>
)
