/*
 * Wraps one page of suggested users from a JSON response, together with its page number, result
 * count and next-page flag.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

class SuggestUserResponse(
    @SerializedName("result_count")
    var resultCount: Long,

    @SerializedName("page")
    var page: Int,

    @SerializedName("next_page_flg")
    var nextPageFlg: Boolean,

    @SerializedName("results")
    var results: List<SuggestPopularUser>,
)
