package com.dorritor.circle.data.source.remote.response

import F5.c_2
import com.dorritor.circle.data.model.Follower

/**
 * The page fields sit beside the followers list, so a caller can request the next page from this
 * response.
 */
data class FollowerResponse(
    @c_2("result_count") val resultCount: Int,
    @c_2("page") val page: Int,
    @c_2("next_page_flg") val isNextPageFlg: Boolean,
    @c_2("followers") val followers: List<Follower>
)
