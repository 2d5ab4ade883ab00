/*
 * Sends a follow request for the user in a UserInfo and returns the result as a
 * FollowBusinessModel. execute casts the parameter, and createFollowSingle calls the repository
 * with the id as a string. The response's follow flag and counts are joined with the request's id
 * and name.
 */
package app.follow2

import app.profile.UserProfileRepository
import app.notification.UserInfo
import com.dorritor.circle.architecture.domain.common.FlowUseCase
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.data.source.remote.response.FollowResponse
import io.reactivex.Single

/**
 *
 * Follow user use case
 *
 */
class FollowUserUseCase(private val userProfileRepository: UserProfileRepository) : FlowUseCase() {

    /**
     * A null or non-UserInfo parameter throws before the follow call is made.
     */
    override fun execute(parameter: Any?): Single<FollowBusinessModel> {
        return createFollowSingle(parameter as UserInfo)
    }

    protected fun createFollowSingle(parameter: UserInfo): Single<FollowBusinessModel> {
        return userProfileRepository.followUser(parameter.userId.toString()).map {
            mapToFollowBusinessModel(parameter, it)
        }
    }

    private fun mapToFollowBusinessModel(
        params: UserInfo,
        entity: FollowResponse
    ): FollowBusinessModel {
        return FollowBusinessModel(userId = params.userId,
            isFollow = entity.isFollow,
            followingCount = entity.followingCount,
            followerCount = entity.followerCount,
            userName = params.userName
        )
    }

}
