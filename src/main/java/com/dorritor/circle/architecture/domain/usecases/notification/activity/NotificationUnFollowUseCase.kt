/*
 * Unfollows the user from a notification through the notification repository. It returns the
 * server's FollowResponse with that user's id and name written into it.
 */
package com.dorritor.circle.architecture.domain.usecases.notification.activity

import app.notification.User2 as User
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.FollowResponse
import com.dorritor.circle.architecture.data.repositories.notification.activity.NotificationActivityRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class NotificationUnFollowUseCase(private val notificationActivityRepository: NotificationActivityRepository) :
    SingleUseCase<User, FollowResponse>(ComputationScheduler()) {
    override fun execute(parameter: User): Single<FollowResponse> {
        return notificationActivityRepository.unFollow(parameter.userId.toString())
            .map {
                // The fields are set on the same response object, which overwrites any id or name
                // it held. This lets subscribers know which user the unfollow result is for.
                it.idUser = parameter.userId
                it.userName = parameter.userName
                return@map it
            }
    }
}
