package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * Same paging shape as the closet response, but without a total count.
 */
data class GetSuggestItemResponse(
    @c_2("page") val page: Int,
    @c_2("result_count") val resultCount: Int,
    @c_2("items") var items: List<SuggestItem>,
    @c_2("next_page_flg") var isNextPageFlg: Boolean
)
