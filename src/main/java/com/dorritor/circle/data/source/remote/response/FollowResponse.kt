/*
 * Follow flag with follower and following counts; idUser and userName sit outside the constructor,
 * so data-class equality ignores them.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class FollowResponse(
    @SerializedName("is_follow") var isFollow: Boolean,
    @SerializedName("follower_count") var followerCount: Long,
    @SerializedName("following_count") var followingCount: Long,
    var position: Int
) {
    var idUser: Int = -1
    var userName: String = ""
}
