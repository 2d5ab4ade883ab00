/*
 * Implements NotificationActivityRepository by mapping each method to one RenleRiaService call:
 * restoring a deleted outfit, following or unfollowing a user, and fetching a page of
 * notifications.
 */
package com.dorritor.circle.architecture.data.repositories.notification.activity

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.response.FollowResponse
import com.dorritor.circle.data.source.remote.response.NotificationInfoResponse
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Delegates each call to RenleRiaService; no state is kept between calls.
 */
class DefaultNotificationActivityRepository @Inject constructor(
    private val api: RenleRiaService
) : NotificationActivityRepository {

    override fun unDeleteOutfit(outfitId: Int): Single<OutfitDeleteResponse> = api.unDeleteOutfit(outfitId)

    override fun follow(idUserApp: String): Single<FollowResponse> = api.follow(idUserApp)

    override fun unFollow(idUserApp: String): Single<FollowResponse> = api.unFollow(idUserApp)

    /**
     * The service method is named getNotifications. resultLimit and sinceId go by position in that
     * order, so swapping them would send the limit as the since id.
     */
    override fun getNotificationsFromServer(resultLimit: Int, sinceId: Int): Single<NotificationInfoResponse> =
        api.getNotifications(resultLimit, sinceId)
}
