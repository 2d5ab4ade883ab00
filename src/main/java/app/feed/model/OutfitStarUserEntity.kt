/*
 * Gson-mapped user entry with profile image, names, follow and owner flags, outfit count and badge
 * image URL.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null and mutable; userProfileUrl maps user_profile_image_url and userAppId
 * maps id_user_app.
 */
data class OutfitStarUserEntity(
    @field:SerializedName("id_user_app")
    var userAppId: Int,

    @field:SerializedName("user_profile_image_url")
    var userProfileUrl: String,

    @field:SerializedName("user_name")
    var userName: String,

    @field:SerializedName("nickname")
    var nickname: String,

    @field:SerializedName("is_follow")
    var isFollow: Boolean,

    @field:SerializedName("is_owner")
    var isOwner: Boolean,

    @field:SerializedName("outfit_count")
    var outfitCount: Int,

    @field:SerializedName("badge_url")
    var badgeUrl: String
)
