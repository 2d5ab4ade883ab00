package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

/**
 * Fetches a user's profile by string id and maps it into the profile business model used by the
 * UI.
 */
class GetUserInfoUseCase(private val userProfileRepository: UserProfileRepository) : SingleUseCase<String, UserInfoBusinessModel>(ComputationScheduler()) {
    override fun execute(parameter: String): Single<UserInfoBusinessModel> {
        return userProfileRepository.getUserInfo(parameter).map {
            // The first twenty-two arguments are positional, so their order must match the
            // UserInfoBusinessModel constructor exactly. Swapping two fields of the same type,
            // such as the two counts or the boolean flags, would compile but show wrong data. The
            // last five are passed by name.
            UserInfoBusinessModel(
                it.id,
                it.userName,
                it.nickname,
                it.userProfileImageUrl,
                it.userType,
                it.gender,
                it.height,
                it.biography,
                it.profileSiteLink,
                it.followerCount,
                it.isSelf,
                it.isFollow,
                it.placeId,
                it.placeMainText,
                it.followingCount,
                it.accountStatus,
                it.postPermission,
                it.isBlock,
                it.UUID,
                it.badgeUrl,
                it.storeName,
                it.hideStore,
                accountType = it.accountType,
                unit = it.unit,
                ecDataStatusType = it.ecStatusData,
                ootdFlag = it.ootdFlag,
                labels = it.labels
            )
        }
    }
}
