/*
 * Fetches one direct message by its numeric id through the announcement repository and reshapes it
 * into the same AnnouncementBusinessModel that CommonAnnouncementDetailUseCase builds for ordinary
 * announcements.
 */
package com.dorritor.circle.architecture.domain.usecases.notification.announcement

import announcement.AnnouncementBusinessModel as Announcement
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.notification.announcement.AnnouncementInformationRepository as AnnouncementRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class AnnouncementDirectMessageUseCase(
    private val announcementRepository: AnnouncementRepository
) : SingleUseCase<Int, Announcement>(ComputationScheduler()) {

    override fun execute(parameter: Int): Single<Announcement> {
        // Type is fixed at 2 here rather than taken from AnnouncementType; the id comes from
        // directMessageId, and link type, url and common type are carried over unchanged.
        return announcementRepository.getDirectMessageDetail(parameter).map {
            Announcement(
                type = 2,
                id = it.directMessageId,
                title = it.title,
                body = it.body,
                createTime = it.createdAt,
                linkType = it.linkType,
                url = it.url,
                commonType = it.commonType
            )
        }
    }
}
