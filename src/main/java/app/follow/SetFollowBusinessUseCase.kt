/*
 * Follows a User2 and reports the new follow state. execute calls the repository's follow with the
 * user's id as a string and maps the FollowResponse into a FollowBusinessModel. It mirrors
 * GetFollowBusinessUseCase, which calls unFollow instead.
 */
package app.follow

import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import app.notification.User2
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.data.source.remote.response.FollowResponse
import io.reactivex.Single

/**
 * Lưu thông tin follow/unfollow business
 */
class SetFollowBusinessUseCase(
    private val userProfileRepository: UserProfileRepository
) : SingleUseCase<User2, FollowBusinessModel>() {

    override fun execute(parameter: User2): Single<FollowBusinessModel> {
        return userProfileRepository.follow(parameter.userId.toString()).map {
            toFollowBusinessModel(parameter, it)
        }
    }

    /**
     * The user id and name come from the argument. The follow flag and the follower and following
     * counts come from the response to the follow call.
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
