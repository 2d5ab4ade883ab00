/*
 * Holds one page of purchased items and its paging counts, mapped from response keys through
 * SerializedName names.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is a required constructor parameter with no default, and isNextPageFlg is read
 * from the next_page_flg key.
 */
data class PurchasedItems(
    @field:SerializedName("page")
    var page: Int,
    @field:SerializedName("total_count")
    val totalCount: Int,
    @field:SerializedName("result_count")
    val resultCount: Int,
    @field:SerializedName("items")
    var items: List<PurchasedItem>,
    @field:SerializedName("next_page_flg")
    var isNextPageFlg: Boolean
)
