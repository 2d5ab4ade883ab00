/*
 * Gson-mapped page of saved SimilarItem entries, with result and total counts, the page number and
 * nextPageFlag read from next_page_flg.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.SimilarItem

data class SaveItemsResponse(
    @SerializedName("result_count")
    var resultCount: Int,
    @SerializedName("next_page_flg")
    var nextPageFlag: Boolean,
    @SerializedName("page")
    var page: Int,
    @SerializedName("total_count")
    var totalCount: Int,
    @SerializedName("saved_items")
    var savedItems: List<SimilarItem>
)
