/*
 * Holds one page of user suggestions: total count, page number, whether another page follows, and
 * this page's users.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

data class TextSearchSuggestionUserListResponse(
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("next_page_flg")
    val nextPageFlg: Boolean,
    @SerializedName("user_list")
    val userList: List<TextSearchSuggestionUser>
)
