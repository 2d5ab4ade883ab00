package com.dorritor.circle.data.source.remote.response

import F5.c_2
import com.dorritor.circle.data.model.UserSuggested

/**
 * Fields are var; nextPageFlg from the payload, not page or resultCount, marks a further page.
 */
data class SuggestionResponse(
    @c_2("result_count")
    var resultCount: Int,
    @c_2("page")
    var page: Int,
    @c_2("next_page_flg")
    var nextPageFlg: Boolean,
    @c_2("userlist")
    var userlist: List<UserSuggested>
)
