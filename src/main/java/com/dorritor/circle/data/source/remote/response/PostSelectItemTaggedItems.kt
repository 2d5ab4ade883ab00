/*
 * Gson parses one page of tagged items into this class, along with the page number, the result
 * count and the next_page_flg value.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class PostSelectItemTaggedItems(
    @SerializedName("page")
    var page: Int,
    @SerializedName("result_count")
    val resultCount: Int,
    @SerializedName("items")
    var items: List<PostSelectItemTaggedItem>,
    @SerializedName("next_page_flg")
    var isNextPageFlg: Boolean
)
