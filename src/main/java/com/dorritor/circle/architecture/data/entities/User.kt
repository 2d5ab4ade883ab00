/*
 * Models a user profile as Gson parses it from JSON: identity, follow and block flags, follower
 * counts, profile details, and account and posting state. Each property is bound to its snake_case
 * key through @SerializedName.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Several parameters have no default, so Kotlin generates no no-argument constructor, and Gson
 * builds the object without calling this constructor. The declared defaults then apply only to
 * direct constructor calls. A key missing from the JSON leaves null, false or zero. Any use of
 * this class draws a deprecation warning.
 */
@Deprecated("This class is deprecated, will be removed in the future version")
data class User(
        @SerializedName("id_user_app")
        var idAppUser: Int,
        @SerializedName("username")
        var userName: String = "",
        @SerializedName("nickname")
        var nickname: String,
        @SerializedName("user_profile_image_url")
        var userProfileImageUrl: String = "",
        @SerializedName("user_type")
        var userType: String,
        @SerializedName("is_follow")
        var isFollow: Boolean = false,
        @SerializedName("is_block")
        var isBlock: Boolean = false,
        @SerializedName("biography")
        val biography: String? = "",
        @SerializedName("following_count")
        var followingCount: Long = 0L,
        @SerializedName("follower_count")
        var followerCount: Long = 0L,
        @SerializedName("gender")
        val gender: Int?,
        @SerializedName("profile_site_link")
        val profileSiteLink: String? = "",
        @SerializedName("height")
        val height: Int?,
        @SerializedName("place_main_text")
        val placeMainText: String? = "",
        @SerializedName("is_self")
        val isSelf:Boolean = false,
        @SerializedName("place_id")
        val placeId: String?,
        @SerializedName("account_status")
        val accountStatus: Int,
        @SerializedName("post_permission")
        val postPermission: Boolean,
        @SerializedName("uuid")
        val UUID: String?,
        @SerializedName("badge_url")
        val badgeUrl: String?
)
