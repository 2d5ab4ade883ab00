package com.dorritor.circle.data.source.remote.response

import F5.c_2
import com.dorritor.circle.data.model.OutfitImage

/**
 * Items may be null, unlike the similar-outfit response; nextPageFlag tells whether another page
 * exists.
 */
data class OutfitExploreResponse(
    @c_2("result_count")
    var resultCount: Int,
    @c_2("page")
    var page: Int,
    @c_2("items")
    var outfitImages: List<OutfitImage>?,
    @c_2("next_page_flg")
    var nextPageFlag: Boolean,
    @c_2("search_id")
    var id: String
)
