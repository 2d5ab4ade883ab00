/*
 * Loads an ordinary announcement by id from the repository and maps it into the shared
 * announcement model, tagged with the NORMAL type key.
 */
package com.dorritor.circle.architecture.domain.usecases.notification.announcement

import announcement.AnnouncementBusinessModel as Announcement
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementType
import com.dorritor.circle.architecture.data.repositories.notification.announcement.AnnouncementInformationRepository as AnnouncementRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class CommonAnnouncementDetailUseCase(
    private val announcementRepository: AnnouncementRepository
) : SingleUseCase<Int, Announcement>(ComputationScheduler()) {

    override fun execute(parameter: Int): Single<Announcement> {
        // Link type and common type are not passed, so whatever defaults the model declares apply;
        // a null url becomes an empty string, so consumers of this model never get null there.
        return announcementRepository.getAnnouncementDetail(parameter).map {
            Announcement(
                type = AnnouncementType.NORMAL.key,
                id = it.id,
                title = it.title,
                body = it.body,
                createTime = it.createdAt,
                url = it.url ?: ""
            )
        }
    }
}
