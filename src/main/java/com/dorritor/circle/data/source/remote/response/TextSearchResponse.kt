package com.dorritor.circle.data.source.remote.response

import F5.c_2
import com.dorritor.circle.data.model.DetectItem

/**
 * The results list is mutable, so later pages can be appended to it in place.
 */
data class TextSearchResponse(
    @c_2("page")
    var page: Int,
    @c_2("total_count")
    val resultCount: Int,
    @c_2("result")
    var results: MutableList<DetectItem>,
    @c_2("next_page_flg")
    var isNextPageFlg: Boolean,
)
