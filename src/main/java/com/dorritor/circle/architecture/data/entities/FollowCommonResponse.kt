/*
 * Gson model of follow state and counts; position is declared outside the constructor, so equals
 * and copy ignore it.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class FollowCommonResponse(
    @SerializedName("is_follow") var isFollow: Boolean,
    @SerializedName("follower_count") var followerCount: Long,
    @SerializedName("following_count") var followingCount: Long
) {
    var position = -1
}
