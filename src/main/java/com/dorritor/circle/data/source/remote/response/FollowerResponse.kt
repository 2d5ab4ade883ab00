/*
 * Holds one page of Follower entries parsed from JSON, with the page number, the count returned
 * and whether another page follows.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.Follower

/**
 * Unlike FollowingResponse, this type carries its paging fields itself rather than extending
 * BaseResponse.
 */
data class FollowerResponse(
    @SerializedName("result_count") val resultCount: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("next_page_flg") val isNextPageFlg: Boolean,
    @SerializedName("followers") val followers: List<Follower>
)
