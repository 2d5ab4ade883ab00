/*
 * Carries the follow state together with updated following and follower counts.
 */
package com.dorritor.circle.architecture.data.entities

class UserProfileFollowEvent(val isFollow: Boolean, val followingCount: Long, val followerCount: Long)
