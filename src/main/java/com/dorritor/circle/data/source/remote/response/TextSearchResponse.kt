/*
 * Holds one page of text search results as DetectItem entries.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.DetectItem

/**
 * results is a MutableList that can change in place, and resultCount comes from total_count.
 */
data class TextSearchResponse(
    @SerializedName("page")
    var page: Int,
    @SerializedName("total_count")
    val resultCount: Int,
    @SerializedName("result")
    var results: MutableList<DetectItem>,
    @SerializedName("next_page_flg")
    var isNextPageFlg: Boolean,
)
