/*
 * Implements AnnouncementInformationRepository by sending each read straight to RenleRiaService.
 * Nothing is cached or transformed here, and a detail fetch needs only an id, not an earlier list
 * call.
 */
package com.dorritor.circle.architecture.data.repositories.notification.announcement

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.response.notification.AnnouncementDetailResponse
import com.dorritor.circle.architecture.data.entities.response.notification.AnnouncementResponse
import com.dorritor.circle.architecture.data.entities.response.notification.DirectMesageResponse
import com.dorritor.circle.architecture.data.entities.response.notification.DirectMessage
import io.reactivex.Single
import javax.inject.Inject

class DefaultAnnouncementInformationRepository @Inject constructor(
    val api: RenleRiaService,
) : AnnouncementInformationRepository {
    /**
     * Maps to the service method getDirectMessageInfo, which has a different name.
     */
    override fun getDirectMessages(): Single<DirectMesageResponse> {
        return api.getDirectMessageInfo()
    }

    override fun getDirectMessageDetail(directMessageId: Int): Single<DirectMessage> {
        return api.getDirectMessageDetail(directMessageId)
    }

    override fun getAnnouncementDetail(announcementId: Int): Single<AnnouncementDetailResponse> {
        return api.getAnnouncementDetail(announcementId)
    }

    /**
     * Maps to the service method getAnnouncementInformation, which has a different name.
     */
    override fun getAnnouncements(): Single<AnnouncementResponse> {
        return api.getAnnouncementInformation()
    }

}
