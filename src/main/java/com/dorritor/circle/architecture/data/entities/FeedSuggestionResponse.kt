/*
 * Holds one page of suggested users decoded by Gson, with the total result count and whether
 * another page follows.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class FeedSuggestionResponse(
    @SerializedName("result_count") var resultCount: Int,
    @SerializedName("page") var page: Int,
    @SerializedName("next_page_flg") var nextPageFlg: Boolean,
    @SerializedName("userlist") var userlist: List<UserSuggested>
)
