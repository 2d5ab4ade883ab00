package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * Holds one page of items with its page number, result count and next-page flag.
 */
data class PostSelectItemTaggedItems(
    @c_2("page")
    var page: Int,
    @c_2("result_count")
    val resultCount: Int,
    @c_2("items")
    var items: List<PostSelectItemTaggedItem>,
    @c_2("next_page_flg")
    var isNextPageFlg: Boolean
)
