/*
 * Wraps the JSON followings list as Follower models, alongside whatever BaseResponse declares.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.Follower

data class FollowingResponse(
    @SerializedName("followings") val followings: List<Follower>
) : BaseResponse()
