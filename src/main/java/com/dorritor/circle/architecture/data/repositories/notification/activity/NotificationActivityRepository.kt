/*
 * Defines the notification-screen actions as calls that return a Single: restoring an outfit,
 * following or unfollowing by user id string, and fetching notifications bounded by a limit and a
 * since id.
 */
package com.dorritor.circle.architecture.data.repositories.notification.activity

import com.dorritor.circle.data.source.remote.response.FollowResponse
import com.dorritor.circle.data.source.remote.response.NotificationInfoResponse
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import io.reactivex.Single

interface NotificationActivityRepository {

    fun unDeleteOutfit(outfitId: Int): Single<OutfitDeleteResponse>

    fun follow(idUserApp: String): Single<FollowResponse>

    fun unFollow(idUserApp: String): Single<FollowResponse>

    fun getNotificationsFromServer(resultLimit: Int, sinceId: Int): Single<NotificationInfoResponse>
}
