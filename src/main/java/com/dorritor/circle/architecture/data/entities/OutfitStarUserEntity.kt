/*
 * Gson maps a user's snake_case JSON keys onto these immutable properties through the
 * SerializedName annotations.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

/**
 * All eight fields are non-null types, including both image URL strings and the follow and owner
 * flags.
 */
data class OutfitStarUserEntity(

    @SerializedName("id_user_app")
    val userAppId: Int,

    @SerializedName("user_profile_image_url")
    val userProfileUrl: String,

    @SerializedName("user_name")
    val userName: String,

    @SerializedName("nickname")
    val nickname: String,

    @SerializedName("is_follow")
    val isFollow: Boolean,

    @SerializedName("is_owner")
    val isOwner: Boolean,

    @SerializedName("outfit_count")
    val outfitCount: Int,

    @SerializedName("badge_url")
    val badgeUrl: String

)
