/*
 * Sends a follow request for the user on a user card and wraps the repository's reply in a
 * FollowBusinessModel.
 */
package com.dorritor.circle.architecture.domain.usecases.follow

import com.dorritor.circle.architecture.widget.usercard.UserCardModel
import com.dorritor.circle.architecture.domain.common.FlowUseCase
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import io.reactivex.Single

class IncreaseFollowUseCase(private val userProfileRepository: UserProfileRepository) :
    FlowUseCase<UserCardModel, FollowBusinessModel>() {
    override fun execute(parameter: UserCardModel): Single<FollowBusinessModel> {
        return userProfileRepository.follow(parameter.userId.toString()).map {
            // The follow state and both counts come from the server reply, while the id and name
            // are copied from the card. The first argument is always false, and an error skips
            // this map and reaches the subscriber.
            FollowBusinessModel(
                false,
                parameter.userId,
                it.isFollow,
                it.followerCount,
                it.followingCount,
                parameter.userName
            )
        }
    }

}
