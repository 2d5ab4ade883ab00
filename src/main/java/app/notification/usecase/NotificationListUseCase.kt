/*
 * Fetches one page of notifications from SocialApi and drops each one whose category needs related
 * data the response lacks. Each listed category requires a target user, either alone or together
 * with an outfit, item or tip in fixed combinations. Four categories always pass, and any category
 * not listed is dropped. The filtered list goes into a new NotificationInfoResponse that keeps the
 * original currentTime, resultCount and nextSinceId.
 */
package app.notification.usecase

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.social.SocialApi
import com.dorritor.circle.data.model.NotificationType
import com.dorritor.circle.data.source.remote.response.NotificationInfoResponse
import io.reactivex.Single

class NotificationListUseCase(private val notificationActivityRepository: SocialApi) :
        UseCase<NotificationsPageRequest, NotificationInfoResponse>(DefaultScheduler()) {

    override fun buildUseCaseSingle(parameters: NotificationsPageRequest): Single<NotificationInfoResponse> =
            notificationActivityRepository.fetchOutfits(parameters.page(), parameters.pageSize())
                    .map { filterVisibleNotifications(it) }

    companion object {
        private fun filterVisibleNotifications(response: NotificationInfoResponse): NotificationInfoResponse {
            val userNotifications = response.notificationList
                    .filter {
                        when (NotificationType.from(it.category)) {
                            // Example: a FOLLOWING notification with a null targetUserApp is
                            // removed.
                            NotificationType.FOLLOWING, NotificationType.FOLLOWING_USER_POST_TIP ->
                                it.targetUserApp != null
                            NotificationType.OUTFIT_LIKE, NotificationType.MENTION, NotificationType.FOLLOWING_POST ->
                                it.targetUserApp != null && it.targetOutfit != null
                            NotificationType.SAVED_ITEM, NotificationType.ITEM_POST_EC_PURCHASED, NotificationType.ITEM_POST_EC_SAVED ->
                                it.targetUserApp != null && it.targetOutfit != null && it.targetItem != null
                            NotificationType.ITEM_COMMENT_MENTION, NotificationType.ITEM_COMMENT_LIKES ->
                                it.targetUserApp != null && it.targetItem != null
                            NotificationType.TIP_LIKE, NotificationType.TIP_COMMENT_MENTION ->
                                it.targetUserApp != null && it.targetTip != null
                            NotificationType.SAVED_ITEMS_POST, NotificationType.EC_PURCHASED_ITEMS_POST, NotificationType.EC_SAVED_ITEMS_POST ->
                                it.targetUserApp != null && it.targetTip != null && it.targetItem != null
                            // These categories are kept even when every target field is null.
                            NotificationType.OUTFIT_HIDDEN, NotificationType.OUTFIT_COMMENT, NotificationType.MULTI_LIKE, NotificationType.TIP_COMMENT ->
                                true
                            else -> false
                        }
                    }
            // Example: if 3 of 20 fetched notifications are dropped, the list holds 17 while
            // resultCount stays whatever the server sent.
            return NotificationInfoResponse(
                    userNotifications,
                    response.currentTime,
                    response.resultCount,
                    response.nextSinceId
            )
        }
    }
}
