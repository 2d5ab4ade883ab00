/*
 * Maps one recommendation page: its number, a next-page flag and its items.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class RecommendationResponse(
    @SerializedName("next_page_flg")
    var nextPageFlag: Boolean,
    @SerializedName("page")
    var page: Int,
    @SerializedName("items")
    var items: List<RecommendationItem>
)
