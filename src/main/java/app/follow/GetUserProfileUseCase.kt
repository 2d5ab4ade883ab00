/*
 * Loads a user's profile through the repository and converts the returned User into a
 * UserInfoBusinessModel. execute passes the String parameter to getUserInfo and maps the emitted
 * User through toProfileInfo. Because only map is applied, repository errors reach the subscriber
 * unchanged.
 */
package app.follow

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.data.model.User
import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository

class GetUserProfileUseCase(
    private val userProfileRepository: UserProfileRepository
) : SingleUseCase<String, UserInfoBusinessModel>() {

    /**
     * The first eleven arguments are positional, from id to isSelf, so their order must match the
     * model's constructor. The rest are named, and User.ecStatusData is passed as
     * ecDataStatusType.
     */
    private fun toProfileInfo(user: User): UserInfoBusinessModel {
        return UserInfoBusinessModel(
            user.id,
            user.userName,
            user.nickname,
            user.userProfileImageUrl,
            user.userType,
            user.gender,
            user.height,
            user.biography,
            user.profileSiteLink,
            user.followerCount,
            user.isSelf,
            isFollow = user.isFollow,
            placeId = user.placeId,
            placeMainText = user.placeMainText,
            followingCount = user.followingCount,
            accountStatus = user.accountStatus,
            postPermission = user.postPermission,
            isBlock = user.isBlock,
            UUID = user.UUID,
            badgeUrl = user.badgeUrl,
            storeName = user.storeName,
            hideStore = user.hideStore,
            accountType = user.accountType,
            unit = user.unit,
            ecDataStatusType = user.ecStatusData,
            ootdFlag = user.ootdFlag,
            labels = user.labels
        )
    }

    override fun execute(parameter: String): Single<UserInfoBusinessModel> {
        return userProfileRepository.getUserInfo(parameter)
            .map {
                toProfileInfo(it)
            }
    }
}
