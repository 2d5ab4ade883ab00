/*
 * Gson model of the user shown with trending data: profile image, names, outfit count and badge
 * URL, all declared non-null.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

data class TrendingUserData(
    @ApiField("id_user_app") val idUserApp: Int,
    @ApiField("user_profile_image_url") val userProfileImageUrl: String,
    @ApiField("username") val userName: String,
    @ApiField("nickname") val nickName: String,
    @ApiField("outfit_count") val outfitCount: Int,
    @ApiField("badge_url") val badgeUrl: String // Link for the badge image
)
