package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * One page of purchased items; isNextPageFlg tells whether another page can be requested.
 */
data class PurchasedItems(
    @field:c_2("page")
    var page: Int,
    @field:c_2("total_count")
    val totalCount: Int,
    @field:c_2("result_count")
    val resultCount: Int,
    @field:c_2("items")
    var items: List<PurchasedItem>,
    @field:c_2("next_page_flg")
    var isNextPageFlg: Boolean
)
