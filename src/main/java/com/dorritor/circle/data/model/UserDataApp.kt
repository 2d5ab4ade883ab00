/*
 * Bundles a User with the language and region responses from sign-up. It flattens the user and
 * region into a UserInfoBusinessModel for the profile info layer, so callers need not copy each
 * field themselves.
 */
package com.dorritor.circle.data.model

import com.dorritor.circle.architecture.data.entities.SignUpLanguageResponse
import com.dorritor.circle.architecture.data.entities.SignUpRegionResponse
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel

data class UserDataApp(
    val user: User,
    val language: SignUpLanguageResponse,
    val region: SignUpRegionResponse
) {

    /**
     * Field names are not one-to-one: the model's ecDataStatusType comes from user.ecStatusData and
     * userId from user.id.
     */
    fun convertUserToUserInfoBusinessModel(): UserInfoBusinessModel {
        // Named arguments keep this independent of the constructor's parameter order. Every value
        // is read from user except region, which comes from the separate region response. Adding a
        // field to the model means adding its mapping here too.
        return UserInfoBusinessModel(
            userId = this.user.id,
            userName = this.user.userName,
            nickName = this.user.nickname,
            userProfileImageUrl = this.user.userProfileImageUrl,
            userType = this.user.userType,
            gender = this.user.gender,
            height = this.user.height,
            biography = this.user.biography,
            profileSiteLink = this.user.profileSiteLink,
            followerCount = this.user.followerCount,
            isSelf = this.user.isSelf,
            isFollow = this.user.isFollow,
            placeId = this.user.placeId,
            placeMainText = this.user.placeMainText,
            followingCount = this.user.followingCount,
            accountStatus = this.user.accountStatus,
            postPermission = this.user.postPermission,
            isBlock = this.user.isBlock,
            UUID = this.user.UUID,
            badgeUrl = this.user.badgeUrl,
            storeName = this.user.storeName,
            hideStore = this.user.hideStore,
            region = this.region.region,
            accountType = this.user.accountType,
            unit = this.user.unit,
            ecDataStatusType = this.user.ecStatusData,
            ootdFlag = this.user.ootdFlag,
            labels = this.user.labels
        )
    }
}
