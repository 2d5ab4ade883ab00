/*
 * Holds one follower row's display data.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.businessmodel

import app.extensions.DisplayFormatter

data class FollowerBusinessModel(
    val userId: Int,
    val userName: String,
    val nickName: String,
    val isFollowing: Boolean? = false,
    val isSelf: Boolean,
    val outfits: Int? = 0,
    val badgeUrl: String?,
    val userProfileUrl: String?
){
    /**
     * Formats the outfit count for display, and outfits must be non-null because !! throws
     * NullPointerException on null.
     */
    fun getOutfitCountPostString() = DisplayFormatter.formatCount(outfits!!)
}
