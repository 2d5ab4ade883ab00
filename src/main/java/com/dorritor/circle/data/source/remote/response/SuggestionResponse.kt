/*
 * Carries one page of suggested users, parsed into UserSuggested entries.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.UserSuggested

/**
 * Every field is var, so page and nextPageFlg can be reassigned after parsing.
 */
data class SuggestionResponse(
    @SerializedName("result_count")
    var resultCount: Int,
    @SerializedName("page")
    var page: Int,
    @SerializedName("next_page_flg")
    var nextPageFlg: Boolean,
    @SerializedName("userlist")
    var userlist: List<UserSuggested>
)
