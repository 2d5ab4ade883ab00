/*
 * Holds one page of suggested items from JSON; unlike the closet reply it has no total count.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class GetSuggestItemResponse(
    @SerializedName("page") val page: Int,
    @SerializedName("result_count") val resultCount: Int,
    @SerializedName("items") var items: List<SuggestItem>,
    @SerializedName("next_page_flg") var isNextPageFlg: Boolean
)
