/*
 * Implements NotificationRepository by forwarding getNotificationBadge to RenleRiaService, so
 * injection can supply this network-backed version to code that depends on the interface.
 */
package com.dorritor.circle.architecture.data.repositories.notification

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import io.reactivex.Single
import javax.inject.Inject

class DefaultNotificationRepository @Inject constructor(
    private val api: RenleRiaService,
) : NotificationRepository {
    override fun getNotificationBadge(): Single<NotificationBadgeResponse> = api.getNotificationBadge()
}
