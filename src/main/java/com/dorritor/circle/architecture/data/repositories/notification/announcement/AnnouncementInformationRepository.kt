/*
 * Declares reads for direct messages and announcements. Each kind has a list fetch and a detail
 * fetch by integer id, all returned as Rx Singles.
 */
package com.dorritor.circle.architecture.data.repositories.notification.announcement

import com.dorritor.circle.architecture.data.entities.response.notification.AnnouncementDetailResponse
import com.dorritor.circle.architecture.data.entities.response.notification.AnnouncementResponse
import com.dorritor.circle.architecture.data.entities.response.notification.DirectMesageResponse
import com.dorritor.circle.architecture.data.entities.response.notification.DirectMessage
import io.reactivex.Single

interface AnnouncementInformationRepository {

    fun getDirectMessages() : Single<DirectMesageResponse>

    /**
     * This detail call resolves to the DirectMessage itself, while the announcement detail is
     * wrapped in a response type.
     */
    fun getDirectMessageDetail(directMessageId: Int) : Single<DirectMessage>

    fun getAnnouncementDetail(announcementId: Int) : Single<AnnouncementDetailResponse>

    fun getAnnouncements() : Single<AnnouncementResponse>
}
