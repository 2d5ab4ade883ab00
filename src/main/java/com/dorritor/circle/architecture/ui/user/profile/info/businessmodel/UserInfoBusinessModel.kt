/*
 * Holds one user's profile data for the profile info screen. It converts that data back into a
 * User and builds the display strings for the summary line, the follower and following counts, the
 * site link and the handle. Only isFollow, isBlock, unit, ecDataStatusType and ootdFlag are var,
 * so only these can change after construction; toUser and the text getters read the values current
 * at call time.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.businessmodel

import app.util.DimensionUtils
import app.extensions.DisplayFormatter

import android.content.Context

import com.dorritor.circle.data.model.User
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import com.dorritor.circle.ui.user.ecdatastatus.EcDataStatusType

data class UserInfoBusinessModel(
    val userId: Int = -1,
    val userName: String,
    val nickName: String,
    val userProfileImageUrl: String = "",
    val userType: String = "",
    val gender: Int? = null,
    val height: Int? = null,
    val biography: String? = null,
    val profileSiteLink: String? = null,
    val followerCount: Long = -1,
    val isSelf: Boolean = false,
    var isFollow: Boolean = false,
    val placeId: String? = null,
    val placeMainText: String? = null,
    val followingCount: Long = 0,
    val accountStatus: Int = -1,
    val postPermission: Boolean = false,
    var isBlock: Boolean = false,
    val UUID: String? = null,
    val badgeUrl: String? = null,
    val storeName: String? = null,
    val hideStore: Boolean = true,
    val region: String? = null,
    val accountType: String? = null,
    var unit: Int,
    var ecDataStatusType: Int? = EcDataStatusType.NOT_SUPPORT.status,
    var ootdFlag: Int? = null,
    val labels: List<String>? = null,
) {
    /**
     * outfitCount is always 0 because this model holds no post count.
     */
    fun toUser(): User {
        // Fields are mostly passed through one to one. userId becomes id, nickName becomes
        // nickname and ecDataStatusType becomes ecStatusData. region and hideStore are not passed
        // on.
        return User(
            userType = userType,
            id = userId,
            userProfileImageUrl = userProfileImageUrl,
            userName = userName,
            nickname = nickName,
            gender = gender,
            height = height,
            biography = biography,
            profileSiteLink = profileSiteLink,
            followerCount = followerCount,
            isSelf = isSelf,
            isFollow = isFollow,
            placeId = placeId,
            placeMainText = placeMainText,
            followingCount = followingCount,
            accountStatus = accountStatus,
            postPermission = postPermission,
            isBlock = isBlock,
            UUID = UUID,
            badgeUrl = badgeUrl,
            storeName = storeName,
            accountType = accountType,
            outfitCount = 0,
            ecStatusData = ecDataStatusType,
            unit = unit,
            ootdFlag = ootdFlag,
            labels = labels
        )
    }

    fun getProfileSummary(context: Context): String {
        // Gives null for any gender other than the two enum ids, so the gender part is then
        // dropped from the summary.
        val genderLabel = UserProfileGender.getGenderLabel(gender, context)
        // A null height skips formatting and leaves the height part out.
        val labelHeight = height?.let {
            DimensionUtils.formatHeight(it, unit, context.getString(MeasurementType.METRIC.unitNameRes))
        }
        // takeUnless turns an empty string into null, so an empty place is dropped like a missing
        // one.
        val labelPlaceId = placeMainText.takeUnless { placeMainText.isNullOrEmpty() }
        // For example, gender 2, height null and place "Paris" give "<female label> | Paris". With
        // all three missing, the result is "".
        return listOfNotNull(genderLabel, labelHeight, labelPlaceId).joinToString(" | ")
    }

    fun getFollowerCountText(): String {
        // Zero and negative counts, including the -1 default, show "0" without calling the
        // formatter.
        return if (followerCount > 0) DisplayFormatter.formatCount(followerCount) else "0"
    }

    fun getFollowingCountText(): String {
        // followingCount defaults to 0, so an unset count also shows "0".
        return if (followingCount > 0) DisplayFormatter.formatCount(followingCount) else "0"
    }

    fun getProfileSiteLinkWithoutScheme(): String {
        // A null link gives "".
        return profileSiteLink?.let {
            when {
                // Only the leading scheme prefix is removed; later occurrences of the scheme
                // text are kept.
                it.startsWith("http://") -> it.removePrefix("http://")
                it.startsWith("https://") -> it.removePrefix("https://")
                else -> it
            }
        } ?: ""
    }

    fun getHandleText(handleOnly: Boolean) : String {
        return if (handleOnly) {
            listOf("@$userName")
        } else {
            // Only the first label is shown. For example, userName "abc" with labels ["x","y"]
            // gives "@abc | x". With null or empty labels, the result is just "@abc".
            listOfNotNull("@$userName", if (!labels.isNullOrEmpty()) labels[0] else null)
        }.joinToString(" | ")
    }
}
