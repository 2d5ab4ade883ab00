/*
 * Gson-mapped page of MatchItOutfit items with a total count and optional color and category
 * breakdowns.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName

/**
 * nextPageFlag reads next_page_flg; colors and categories are nullable, so callers must handle
 * absent breakdowns.
 */
data class MatchItOutfitEntity(
    @field:SerializedName("total_count")
    var totalCount: Int,
    @field:SerializedName("page")
    var page: Int,
    @field:SerializedName("next_page_flg")
    var nextPageFlag: Boolean,
    @field:SerializedName("items")
    var items: List<MatchItOutfit>,
    @field:SerializedName("count_by_color")
    var colors: List<MatchItColor>?,
    @field:SerializedName("count_by_category")
    var categories: List<MatchItCategory>?,
)
