package com.dorritor.circle.architecture.data.entities.response.discover

import com.google.gson.annotations.SerializedName as ApiField

/**
 * One user of the users ranking with the outfits shown on the user's card.
 */
data class User constructor(
        @ApiField("id_user_app") val userId: Int,
        @ApiField("user_name") val userName: String,
        @ApiField("nickname") val nickName: String,
        @ApiField("is_follow") val isFollow: Boolean,
        @ApiField("height") val height: Int?,
        @ApiField("badge_url") val badgeUrl: String?,
        @ApiField("user_profile_image_url") val userImageUrl: String?,
        @ApiField("follower_count") val followerCount: Int,
        @ApiField("unit") val unit: Int,
        @ApiField("is_self") val isSelf: Boolean,
        @ApiField("outfits") val outfits: List<Outfit>
)
