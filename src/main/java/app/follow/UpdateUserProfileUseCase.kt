/*
 * Sends a UserFavoriteRequest to the repository's updateUserProfile and returns its Single of
 * FollowFavoriteUpdateModel unchanged. The base UseCase is given a DefaultScheduler.
 */
package app.follow

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single
import repository.UserProfileRepository

class UpdateUserProfileUseCase(
    private val userProfileRepository: UserProfileRepository
) : UseCase<FollowFavoriteUpdateModel, UserFavoriteRequest>(DefaultScheduler()) {
    override fun execute(parameter: UserFavoriteRequest): Single<FollowFavoriteUpdateModel> = userProfileRepository.updateUserProfile(parameter)
}
