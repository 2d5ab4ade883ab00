/*
 * Gson maps one page of recommended users into this, with paging data such as page and
 * next_page_flg alongside the items.
 */
package com.dorritor.circle.architecture.data.entities.response.recommend

import com.google.gson.annotations.SerializedName as ApiField

data class RecommendUserResponse(
    @ApiField("result_count")
    val resultCount: Int,
    @ApiField("page")
    val page: Int,
    @ApiField("next_page_flg")
    val nextPageFlg: Boolean,
    @ApiField("search_id")
    val searchId: String? = "",
    @ApiField("unit")
    val unit: Int?,
    @ApiField("items")
    val items: List<User>
)
