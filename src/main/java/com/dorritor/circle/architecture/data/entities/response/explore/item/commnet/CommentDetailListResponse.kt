package com.dorritor.circle.architecture.data.entities.response.explore.item.commnet

import com.google.gson.annotations.SerializedName

/**
 * One item comment with a page of its replies; nextPageFlg decides whether another page is
 * requested.
 */
data class CommentDetailListResponse(
    @field:SerializedName("next_page_flg")
    val nextPageFlg: Boolean,
    @field:SerializedName("comment")
    val comment: CommentListItem,
    @field:SerializedName("items")
    val itemList: List<CommentListItem>?
)
