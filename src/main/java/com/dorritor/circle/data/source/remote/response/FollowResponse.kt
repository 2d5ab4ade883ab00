package com.dorritor.circle.data.source.remote.response

import F5.c_2

data class FollowResponse(
    @c_2("is_follow") var isFollow: Boolean,
    @c_2("follower_count") var followerCount: Long,
    @c_2("following_count") var followingCount: Long,
    var position: Int
) {
    /**
     * -1 and an empty name remain until the caller sets them, since neither comes from the
     * payload.
     */
    var idUser: Int = -1
    var userName: String = ""
}
