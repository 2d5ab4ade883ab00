package app.follow

import repository.UserProfileRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.notification.FollowUser
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.data.source.remote.response.FollowResponse
import io.reactivex.Single

/**
 * Lưu thông tin follow/unfollow business
 */
class SetFollowBusinessUseCase(
    private val userProfileRepository: UserProfileRepository
) : UseCase<FollowBusinessModel, FollowUser>(DefaultScheduler()) {

    /**
     * Sends the follow/unfollow change for this user id; the result is mapped to the same model
     * the get use case returns.
     */
    override fun realExecute(parameter: FollowUser): Single<FollowBusinessModel> {
        return userProfileRepository.setFollowBusiness(parameter.userId.toString()).map {
            toFollowBusinessModel(parameter, it)
        }
    }

    /**
     * Only isFollow and the two counts reflect the server; id and name are echoed from the
     * request, not checked against the response.
     */
    private fun toFollowBusinessModel(user: FollowUser, response: FollowResponse): FollowBusinessModel {
        return FollowBusinessModel(
            userId = user.userId,
            isFollow = response.isFollow,
            followerCount = response.followerCount,
            followingCount = response.followingCount,
            userName = user.userName
        )
    }
}
