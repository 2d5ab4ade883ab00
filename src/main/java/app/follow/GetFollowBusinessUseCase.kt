/*
 * Sends an unfollow for a User2 and reports the resulting follow state. execute calls the
 * repository's unFollow with the user's id as a string, then maps the FollowResponse into a
 * FollowBusinessModel through toFollowBusinessModel.
 */
package app.follow

import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import app.notification.User2
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.data.source.remote.response.FollowResponse
import io.reactivex.Single

/**
 * Lấy thông tin follow/unfollow business
 */
class GetFollowBusinessUseCase (
    private val userProfileRepository: UserProfileRepository
) : SingleUseCase<User2, FollowBusinessModel>() {

    override fun execute(parameter: User2): Single<FollowBusinessModel> {
        return userProfileRepository.unFollow(parameter.userId.toString()).map {
            toFollowBusinessModel(parameter, it)
        }
    }

    /**
     * Merges two sources: the id and name come from the User2 passed in, while the follow flag and
     * both counts come from the unFollow response.
     */
    private fun toFollowBusinessModel(user: User2, response: FollowResponse): FollowBusinessModel {
        return FollowBusinessModel(
            userId = user.userId,
            isFollowing = response.isFollow,
            followerCount = response.followerCount,
            followingCount = response.followingCount,
            userName = user.userName
        )
    }
}
