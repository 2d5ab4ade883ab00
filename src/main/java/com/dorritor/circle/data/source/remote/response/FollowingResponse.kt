package com.dorritor.circle.data.source.remote.response

import F5.c_2
import com.dorritor.circle.data.model.Follower

/**
 * Only the followings list is declared here; every other field comes from BaseResponse.
 */
data class FollowingResponse(
    @c_2("followings") val followings: List<Follower>
) : BaseResponse()
