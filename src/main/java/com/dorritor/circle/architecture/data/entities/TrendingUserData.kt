/*
 * Holds one trending user as Gson parses it from JSON, with each property bound to its snake_case
 * key through @SerializedName.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so every key is expected in each entry.
 */
data class TrendingUserData(
        @SerializedName("id_user_app")
        var idUserApp: Int,
        @SerializedName("user_profile_image_url")
        var userProfileImageUrl: String,
        @SerializedName("username")
        var userName: String,
        @SerializedName("nickname")
        var nickName: String,
        @SerializedName("outfit_count")
        var outfitCount: Int,
        @SerializedName("badge_url")
        var badgeUrl: String
)
