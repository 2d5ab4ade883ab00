/*
 * One page of item search results as Gson reads them from JSON, with a total count and a
 * more-pages flag.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName as ApiField
import com.dorritor.circle.data.model.OutfitItem

/**
 * Only page and nextPageFlag can be changed after parsing.
 */
data class SearchItemResponse(
    @field:ApiField("total_count")  val totalCount: Int,
    @field:ApiField(value = "page") var page: Int,
    @field:ApiField(value = "next_page_flg") var nextPageFlag: Boolean,
    @field:ApiField(value = "result") val result: List<OutfitItem>
)
