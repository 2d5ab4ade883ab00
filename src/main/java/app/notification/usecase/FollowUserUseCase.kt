/*
 * Follows a user through SocialApi, passing the user id as a string. applyFollowResult then writes
 * the target's id and name onto the returned FollowResponse in place, and the same object is
 * emitted. The use case runs with a DefaultScheduler passed to UseCase.
 */
package app.notification.usecase

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.notification.TargetUser
import app.social.SocialApi
import com.dorritor.circle.data.source.remote.response.FollowResponse
import io.reactivex.Single

class FollowUserUseCase(private val notificationActivityRepository: SocialApi) :
    UseCase<TargetUser, FollowResponse>(DefaultScheduler()) {

    companion object {
        private fun applyFollowResult(parameter: TargetUser, followResponse: FollowResponse) = followResponse.apply {
            idUser = parameter.userId
            userName = parameter.userName
        }
    }

    override fun buildUseCaseSingle(parameter: TargetUser): Single<FollowResponse> =
        notificationActivityRepository.follow(parameter.userId.toString())
            .map {
                applyFollowResult(parameter, it)
            }
}
