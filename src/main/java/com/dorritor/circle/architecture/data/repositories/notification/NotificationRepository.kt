/*
 * Declares a single badge fetch that returns an Rx Single, for implementations to back with a data
 * source.
 */
package com.dorritor.circle.architecture.data.repositories.notification

import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import io.reactivex.Single

interface NotificationRepository {
    fun getNotificationBadge(): Single<NotificationBadgeResponse>
}
