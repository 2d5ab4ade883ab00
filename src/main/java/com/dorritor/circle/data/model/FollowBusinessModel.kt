/*
 * Immutable holder pairing a user id and name with block state, follow state and follower and
 * following counts.
 */
package com.dorritor.circle.data.model

data class FollowBusinessModel(
    val isBlock: Boolean = false,
    val userId: Int,
    val isFollowing: Boolean? = false,
    val followerCount: Long? = 0L,
    val followingCount: Long? = 0L,
    val userName: String?
)
