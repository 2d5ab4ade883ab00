/*
 * Unfollows the user given by a User2. It sends the id as a string and builds a
 * FollowBusinessModel from the reply's follow flag and counts plus the input's id and name.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import app.notification.User2
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class UnFollowUseCase(private val userProfileRepository: UserProfileRepository) : SingleUseCase<User2, FollowBusinessModel>(ComputationScheduler()) {
    override fun execute(parameter: User2): Single<FollowBusinessModel> {
        // The string form goes to the repository, while the original userId is reused in the
        // result.
        return userProfileRepository.unFollow(parameter.userId.toString())
            .map {
                // The follow state is read from the reply's isFollow rather than being forced to
                // false, and both counts also come from the reply.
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
