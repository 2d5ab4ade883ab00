/*
 * Gson model of follow state and counts; as a plain class, its equality is by reference.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

class FollowResponse(
    @SerializedName("is_follow") var isFollow: Boolean,
    @SerializedName("follower_count") var followerCount: Long,
    @SerializedName("following_count") var followingCount: Long
)
