package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * Same paging fields as the explore response, but items is non-nullable here.
 */
data class OutfitSimilarResponse(
    @c_2("page")
    var page: Int,
    @c_2("next_page_flg")
    var nextPageFlag: Boolean,
    @c_2("result_count")
    var resultCount: Int,
    @c_2("search_id")
    var searchId: String,
    @c_2("items")
    val outfits: List<SimilarOutfit>
)
