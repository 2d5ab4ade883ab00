package app.feed.model

import F5.c_2

/**
 * One page of outfits; the colour and category counts may be missing and come through as null.
 */
data class MatchItOutfitEntity(
    @field:c_2("total_count")
    var totalCount: Int,
    @field:c_2("page")
    var page: Int,
    @field:c_2("next_page_flg")
    var nextPageFlag: Boolean,
    @field:c_2("items")
    var items: List<MatchItOutfit>,
    @field:c_2("count_by_color")
    var colors: List<MatchItColor>?,
    @field:c_2("count_by_category")
    var categories: List<MatchItCategory>?,
)
