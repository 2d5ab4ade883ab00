/*
 * Holds one Gson-parsed page of match-it outfits, with total count, page number, next-page flag
 * and optional per-color and per-category counts.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class MatchItOutfitEntity(
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("next_page_flg")
    val nextPageFlag: Boolean,
    @SerializedName("items")
    val items: List<MatchItOutfit>,
    @SerializedName("count_by_color")
    val colors: List<MatchItColor>?,
    @SerializedName("count_by_category")
    val categories: List<MatchItCategory>?
)
