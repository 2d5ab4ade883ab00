/*
 * Profile of one user read from JSON, with each property bound to its snake_case key through
 * Gson's SerializedName. Nullable fields mark values that may be missing, and follower and
 * following counts use Long.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class SignUpUserResponse (
    @SerializedName("user_type") val userType: String,
    @SerializedName("id_user_app") val id: Int,
    @SerializedName("user_profile_image_url") val userProfileImageUrl: String,
    @SerializedName("username") val userName: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("gender") val gender: Int?,
    @SerializedName("height") val height: Int?,
    @SerializedName("biography") val biography: String?,
    @SerializedName("profile_site_link") val profileSiteLink: String?,
    @SerializedName("follower_count") val followerCount: Long,
    @SerializedName("is_self") val isSelf: Boolean,
    @SerializedName("is_follow") val isFollow: Boolean,
    @SerializedName("place_id") val placeId: String?,
    @SerializedName("place_main_text") val placeMainText: String?,
    @SerializedName("following_count") val followingCount: Long = 0L,
    @SerializedName("account_status") val accountStatus: Int,
    @SerializedName("post_permission") val postPermission: Boolean,
    @SerializedName("is_block") val isBlock: Boolean = false
){
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore this flag;
     * it starts as true.
     */
    var isLoadFromServer = true
}
