package com.dorritor.circle.data.model

import F5.c_2

/**
 * nextPageFlg tells whether another page can be requested after this one.
 */
data class TextSearchSuggestionUserListResponse(
    @c_2("total_count")
    val totalCount: Int,
    @c_2("page")
    val page: Int,
    @c_2("next_page_flg")
    val nextPageFlg: Boolean,
    @c_2("user_list")
    val userList: List<TextSearchSuggestionUser>
)
