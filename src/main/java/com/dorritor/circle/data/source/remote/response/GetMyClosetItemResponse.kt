package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * items and isNextPageFlg are var, so they can be reassigned after parsing; the counts stay fixed.
 */
data class GetMyClosetItemResponse(
    @c_2("page") val page: Int,
    @c_2("result_count") val resultCount: Int,
    @c_2("total_count") val totalCount: Int,
    @c_2("items") var items: List<MyClosetItem>,
    @c_2("next_page_flg") var isNextPageFlg: Boolean
)
