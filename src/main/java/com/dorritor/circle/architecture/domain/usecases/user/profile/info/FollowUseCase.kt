/*
 * Follows the user given by a User2 and turns the repository reply into a FollowBusinessModel. The
 * id is sent as a string, and the result combines the reply's follow flag and counts with the id
 * and name taken from the input.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import app.notification.User2
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class FollowUseCase(private val userProfileRepository: UserProfileRepository) : SingleUseCase<User2, FollowBusinessModel>(ComputationScheduler()) {
    override fun execute(parameter: User2): Single<FollowBusinessModel> {
        // The repository receives the id's string form, but the result below reuses the original
        // userId value, so callers get back the same id type they passed in.
        return userProfileRepository.follow(parameter.userId.toString())
            .map {
                // isFollowing comes from the reply's isFollow rather than being set to true here.
                FollowBusinessModel(
                    userId = parameter.userId,
                    isFollowing = it.isFollow,
                    followerCount = it.followerCount,
                    followingCount = it.followingCount,
                    userName = parameter.userName
                )
            }
    }
}
