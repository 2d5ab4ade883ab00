package app.follow

import repository.UserProfileRepository
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.notification.FollowUser
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.data.source.remote.response.FollowResponse
import io.reactivex.Single

/**
 * Lấy thông tin follow/unfollow business
 */
class GetFollowBusinessUseCase (
    private val userProfileRepository: UserProfileRepository
) : UseCase<FollowBusinessModel, FollowUser>(DefaultScheduler()) {

    /**
     * The repository takes the id as a string, so userId is converted here; userName is not sent
     * and comes back only from the parameter.
     */
    override fun realExecute(parameter: FollowUser): Single<FollowBusinessModel> {
        return userProfileRepository.getFollowBusiness(parameter.userId.toString()).map {
            toFollowBusinessModel(parameter, it)
        }
    }

    /**
     * Follow state and both counts come from the response, while userId and userName are copied
     * from the request, so they always match what the caller passed.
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
