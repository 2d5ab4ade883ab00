/*
 * Unfollows a user through SocialApi, passing the user id as a string. The target's id and name
 * are then written onto the returned FollowResponse in place before it is emitted. The flow
 * matches the follow use case except for the API call.
 */
package app.notification.usecase

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.notification.TargetUser
import app.social.SocialApi
import com.dorritor.circle.data.source.remote.response.FollowResponse
import io.reactivex.Single

class UnfollowUserUseCase(private val notificationActivityRepository: SocialApi) :
    UseCase<TargetUser, FollowResponse>(DefaultScheduler()) {

    companion object {
        private fun applyFollowResult(parameter: TargetUser, followResponse: FollowResponse) = followResponse.apply {
            idUser = parameter.userId
            userName = parameter.userName
        }
    }

    override fun buildUseCaseSingle(parameter: TargetUser): Single<FollowResponse> =
        notificationActivityRepository.unFollow(parameter.userId.toString())
            .map {
                applyFollowResult(parameter, it)
            }
}
