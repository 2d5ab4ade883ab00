/*
 * Fetches one page of notifications on a computation scheduler, then builds a new response with a
 * filtered list. The current time, result count and next since id are passed through unchanged.
 */
package com.dorritor.circle.architecture.domain.usecases.notification.activity

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.NotificationType
import com.dorritor.circle.data.source.remote.response.NotificationInfoResponse
import com.dorritor.circle.architecture.data.repositories.notification.activity.NotificationActivityRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

/**
 * Loads notifications and drops those whose required targets are missing.
 */
class GetNotificationsUseCase(private val notificationActivityRepository: NotificationActivityRepository) :
    SingleUseCase<GetNotificationFromServerRequest, NotificationInfoResponse>(ComputationScheduler()) {

    /**
     * resultLimit and sinceId are forwarded as they are. resultCount is copied from the server
     * reply, so it can be larger than the size of the filtered list.
     */
    override fun execute(parameters: GetNotificationFromServerRequest): Single<NotificationInfoResponse> {
        return notificationActivityRepository
            .getNotificationsFromServer(parameters.resultLimit, parameters.sinceId)
            .map {
                // An entry is kept only if its category maps to a listed type and every target
                // that type needs is non-null. For example, a SAVED_ITEM entry with a user and an
                // outfit but no item is dropped.
                val responseWithFilterNotificationList = NotificationInfoResponse(it.notificationList.filter { response ->
                    when (NotificationType.from(response.category)) {
                        // These types need only targetUserApp.
                        NotificationType.FOLLOWING,
                        NotificationType.FOLLOWING_USER_POST_TIP -> {
                            response.targetUserApp != null }
                        // These types need targetUserApp, targetOutfit and targetItem together.
                        NotificationType.SAVED_ITEM,
                        NotificationType.ITEM_POST_EC_PURCHASED,
                        NotificationType.ITEM_POST_EC_SAVED -> {
                            response.targetUserApp != null && response.targetOutfit != null && response.targetItem != null
                        }
                        // These types need targetUserApp and targetOutfit, and targetItem may be
                        // null.
                        NotificationType.OUTFIT_LIKE,
                        NotificationType.MENTION,
                        NotificationType.FOLLOWING_POST -> {
                            response.targetUserApp != null && response.targetOutfit != null
                        }
                        // These types need targetUserApp and targetItem, and targetOutfit may be
                        // null.
                        NotificationType.ITEM_COMMENT_MENTION,
                        NotificationType.ITEM_COMMENT_LIKES -> {
                            response.targetUserApp != null && response.targetItem != null
                        }
                        // These types need targetUserApp and targetTip.
                        NotificationType.TIP_LIKE,
                        NotificationType.TIP_COMMENT_MENTION -> {
                            response.targetUserApp != null && response.targetTip != null
                        }
                        // These types need targetUserApp, targetTip and targetItem.
                        NotificationType.SAVED_ITEMS_POST,
                        NotificationType.EC_PURCHASED_ITEMS_POST,
                        NotificationType.EC_SAVED_ITEMS_POST -> {
                            response.targetUserApp != null && response.targetTip != null && response.targetItem != null
                        }
                        // These four types are kept without any null check, even if every target
                        // is missing.
                        NotificationType.OUTFIT_COMMENT -> { true }
                        NotificationType.OUTFIT_HIDDEN -> { true }
                        NotificationType.TIP_COMMENT -> { true }
                        // Any category not named above falls to the else branch and is removed
                        // from the list.
                        NotificationType.MULTI_LIKE -> { true }
                        else -> { false }
                    }
                }, it.currentTime, it.resultCount, it.nextSinceId)
                return@map responseWithFilterNotificationList
            }
    }
}
