/*
 * Exposes the repository's notification badge request as a SingleUseCase with no input, handing an
 * AsyncSingleTransformer to the base class.
 */
package com.dorritor.circle.architecture.domain.usecases.notification

import com.dorritor.circle.architecture.data.repositories.notification.NotificationRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import io.reactivex.Single
import javax.inject.Inject

class GetApiNotificationBadgeUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : SingleUseCase<Unit, NotificationBadgeResponse>(AsyncSingleTransformer()) {
    /**
     * The Unit parameter is ignored, and the repository's Single is returned with no mapping or
     * error handling added here.
     */
    override fun execute(parameters: Unit): Single<NotificationBadgeResponse> =
        notificationRepository.getNotificationBadge()
}
