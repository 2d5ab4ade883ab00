package app.feed.model

import F5.c_2

/**
 * Paging wrapper for the outfits inside a collection; nextPageFlag tells whether another page
 * follows.
 */
data class OutfitList(
    @field:c_2("total")
    var total: Int,
    @field:c_2("page")
    var page: Int,
    @field:c_2("next_page_flg")
    var nextPageFlag: Boolean,
    @field:c_2("items")
    var items: List<Outfit>,
)
