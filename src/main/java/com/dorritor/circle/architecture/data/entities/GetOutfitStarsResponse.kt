/*
 * Gson maps one page of outfit-star results onto this, including a result count, a page number and
 * a next-page flag.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class GetOutfitStarsResponse(
    @SerializedName("result_count")
    val resultCount: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("next_page_flg")
    val nextPageFlag: Boolean,
    @SerializedName("results")
    val results: List<OutfitStarsEntity>
)
