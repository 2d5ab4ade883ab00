/*
 * Fetches a user's follow status for a UserInfo and builds a FollowBusinessModel from it. execute
 * casts the untyped parameter, and createFetchSingle asks the repository with the id as a string.
 * The single emitted response is then mapped together with the request's id and name.
 */
package app.follow2

import app.profile.UserProfileRepository
import app.notification.UserInfo
import com.dorritor.circle.architecture.domain.common.FlowUseCase
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.data.source.remote.response.FollowResponse
import io.reactivex.Single

/**
 * Fetch follow status use case
 *
 */
class FetchFollowStatusUseCase(private val userProfileRepository: UserProfileRepository) :
    FlowUseCase() {

    /**
     * This throws if parameter is null or not a UserInfo, before any request is made.
     */
    override fun execute(parameter: Any?): Single<FollowBusinessModel> {
        return createFetchSingle(parameter as UserInfo)
    }

    protected fun createFetchSingle(parameter: UserInfo): Single<FollowBusinessModel> {
        return userProfileRepository.getFollowStatus(parameter.userId.toString()).map {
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
