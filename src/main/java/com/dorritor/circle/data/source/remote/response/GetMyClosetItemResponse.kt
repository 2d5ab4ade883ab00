/*
 * Holds one page of closet items from JSON with page, counts and a next-page flag; only items and
 * the flag are reassignable.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class GetMyClosetItemResponse(
    @SerializedName("page") val page: Int,
    @SerializedName("result_count") val resultCount: Int,
    @SerializedName("total_count") val totalCount: Int,
    @SerializedName("items") var items: List<MyClosetItem>,
    @SerializedName("next_page_flg") var isNextPageFlg: Boolean
)
