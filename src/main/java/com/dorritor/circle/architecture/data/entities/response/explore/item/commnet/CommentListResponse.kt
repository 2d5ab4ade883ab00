package com.dorritor.circle.architecture.data.entities.response.explore.item.commnet

import F5.c_2

/**
 * One page of comments; itemList may be null as well as empty, and nextPageFlg decides whether
 * another page is requested.
 */
data class CommentListResponse(
    @field:c_2("next_page_flg")
    val nextPageFlg: Boolean,

    @field:c_2("page")
    val page: Int,

    @field:c_2("result_count")
    val resultCount: Int,

    @field:c_2("items")
    val itemList: List<CommentListItem>?
)
