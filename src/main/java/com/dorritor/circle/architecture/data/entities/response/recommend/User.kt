/*
 * One recommended user read from JSON, used as an item in RecommendUserResponse; each user may
 * carry a list of Outfit entries.
 */
package com.dorritor.circle.architecture.data.entities.response.recommend

import com.google.gson.annotations.SerializedName as ApiField

/**
 * rankingNumber, userProfileImageUrl, badgeUrl and outfits are nullable, with outfits defaulting
 * to null; the rest are non-null.
 */
data class User(
    @ApiField("ranking_number")
    val rankingNumber: Int?,
    @ApiField("id_user_app")
    val userId: Int,
    @ApiField("username")
    val userName: String,
    @ApiField("nickname")
    val nickName: String,
    @ApiField("user_profile_image_url")
    val userProfileImageUrl: String?,
    @ApiField("height")
    val height: Int,
    @ApiField("follower_count")
    val followerCount: Int,
    @ApiField("is_follow")
    val isFollow: Boolean,
    @ApiField("badge_url")
    val badgeUrl: String?,
    @ApiField("outfits")
    val outfits: List<Outfit>? = null,
    @ApiField("source")
    val source: String
)
