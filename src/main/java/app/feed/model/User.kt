package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Representing user info returns from Api.
 * @param idAppUser the user uniqueId
 * @param userName the user name
 * @param nickname the nick name
 * @param userProfileImageUrl the user profile url
 * @param userType the user type
 * @param isFollow check if the current user was follow the user
 * @param isBlock check if the current user was block the user
 * @param gender the gender value
 * @param profileSiteLink the profile site link
 * @param height the user height
 * @param accountStatus the account status
 */
data class User(
    @ApiField("id_user_app") val idAppUser: Int,
    @ApiField("username") val userName: String,
    @ApiField("nickname") val nickname: String,
    @ApiField("user_profile_image_url") val userProfileImageUrl: String,
    @ApiField("user_type") val userType: String,
    @ApiField("is_follow") val isFollow: Boolean,
    @ApiField("is_block") val isBlock: Boolean,
    @ApiField("biography") val biography: String? = "",
    @ApiField("following_count") val followingCount: Long,
    @ApiField("follower_count") val followerCount: Long,
    @ApiField("gender") val gender: Int? = null,
    @ApiField("profile_site_link") val profileSiteLink: String? = null,
    @ApiField("height") val height: Int? = null,
    @ApiField("place_main_text") val placeMainText: String?,
    @ApiField("is_self") val isSelf: Boolean,
    @ApiField("place_id") val placeId: String? = "",
    @ApiField("account_status") val accountStatus: Int,
    @ApiField("post_permission") val postPermission: Boolean,
    @ApiField("uuid") val UUID: String? = "",
    @ApiField("badge_url") val badgeUrl: String?
)
