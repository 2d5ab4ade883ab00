/*
 * Holds a user profile read from an API response, with each SerializedName alias mapping a
 * snake_case key to a property; the profile can be cut down to a UserGalroLio carrying only
 * identity, names, image and badge.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField
import com.dorritor.circle.ui.setting.measurement.MeasurementType

/**
 * Equality and hashing cover every constructor property, including the mutable userName,
 * ecStatusData, ootdFlag and unit, so changing one alters the hash of a User already stored in a
 * hash-based set or map.
 */
data class User(
    @ApiField("user_type")
    val userType: String,
    @ApiField("id_user_app")
    val id: Int,
    @ApiField("user_profile_image_url")
    val userProfileImageUrl: String = "",
    @ApiField("username")
    var userName: String,

    @ApiField("nickname")
    val nickname: String,
    @ApiField("gender")
    val gender: Int?,
    @ApiField("height")
    val height: Int?,
    @ApiField("biography")
    val biography: String?,
    @ApiField("profile_site_link")
    val profileSiteLink: String?,
    @ApiField("follower_count")
    val followerCount: Long = 0L,
    @ApiField("is_self")
    val isSelf: Boolean,
    @ApiField("is_follow")
    val isFollow: Boolean,
    @ApiField("place_id")
    val placeId: String?,
    @ApiField("place_main_text")
    val placeMainText: String?,
    @ApiField("following_count")
    val followingCount: Long = 0L,
    @ApiField("account_status")
    val accountStatus: Int,
    @ApiField("post_permission")
    val postPermission: Boolean,
    @ApiField("is_block")
    val isBlock: Boolean = false,
    @ApiField("uuid")
    val UUID: String?,
    @ApiField("badge_url")
    val badgeUrl: String?,
    @ApiField("store_name")
    val storeName: String?,
    @ApiField("hide_store")
    val hideStore: Boolean = true,
    @ApiField("account_type")
    val accountType: String?,
    @ApiField("outfit_count")
    val outfitCount: Int? = 0,
    @ApiField("ec_data_status")
    var ecStatusData: Int?,
    @ApiField("ootd_flag")
    var ootdFlag: Int? = null,
    @ApiField("labels")
    val labels: List<String>? = null,
    var unit: Int = MeasurementType.METRIC.measurementSystem
) {

    // Declared in the body, so equals, hashCode, copy and toString all ignore it; a copy starts
    // again at true.
    var isLoadFromServer = true

    // Passes id and userName positionally and the other three fields by name.
    fun transformUserGalroLio(): UserGalroLio {
        return UserGalroLio(
            id, userName,
            nickName = nickname,
            user_profile_image_url = userProfileImageUrl,
            badgeUrl = badgeUrl
        )
    }
}
