/*
 * Bundles a user id, a follow flag, and follower and following counts.
 */
package com.dorritor.circle.data.model

class ListenLoadFollowerEvent(
    var idUser: Int,
    var isFollow: Boolean,
    var followerCount: Long,
    var followingCount: Long
)
