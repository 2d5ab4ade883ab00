/*
 * Holds one Gson-parsed page of comments; itemList may be null, and nextPageFlg tells the caller
 * whether to request the next page.
 */
package com.dorritor.circle.architecture.data.entities.response.explore.item.commnet

import com.google.gson.annotations.SerializedName

data class CommentListResponse(
    @field:SerializedName("next_page_flg")
    val nextPageFlg: Boolean,

    @field:SerializedName("page")
    val page: Int,

    @field:SerializedName("result_count")
    val resultCount: Int,

    @field:SerializedName("items")
    val itemList: List<CommentListItem>?
)
