/*
 * Fetches announcements and direct messages together and merges them into one list of
 * AnnouncementBusinessModel, newest first. execute zips the two repository Singles, so it emits
 * only after both succeed, and an error from either fails the whole result. mergeDataStream maps
 * each source into the shared model and tags each item with a type constant from the companion
 * object.
 */
package com.dorritor.circle.architecture.domain.usecases.notification.announcement

import com.dorritor.circle.architecture.data.entities.response.notification.AnnouncementResponse
import com.dorritor.circle.architecture.data.entities.response.notification.DirectMesageResponse
import com.dorritor.circle.architecture.data.repositories.notification.announcement.AnnouncementInformationRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class AnnouncementUseCase @Inject constructor(
    private val announcementRepository: AnnouncementInformationRepository
) : SingleUseCase<Unit, List<AnnouncementBusinessModel>>(AsyncSingleTransformer()) {

    override fun execute(parameter: Unit): Single<List<AnnouncementBusinessModel>> {
        return Single.zip<AnnouncementResponse, DirectMesageResponse, List<AnnouncementBusinessModel>>(
            announcementRepository.getAnnouncements(),
            announcementRepository.getDirectMessages(),
            BiFunction { announcementResponse, directMesageResponse ->
                return@BiFunction mergeDataStream(announcementResponse, directMesageResponse)
            }
        )

    }

    private fun mergeDataStream(
        announcementResponse: AnnouncementResponse,
        directMessageResponse: DirectMesageResponse
    ): List<AnnouncementBusinessModel> {
        // Announcements pass 0 where direct messages pass their linkType.
        val announcements = announcementResponse.announcements.map {
            AnnouncementBusinessModel(
                ANNOUNCEMENT_TYPE,
                it.id,
                it.title,
                it.body,
                it.date,
                0,
                announcementResponse.currentTime
            )
        }
        // Direct messages are stamped with the announcement response's currentTime, so every item
        // shares one reference time.
        val directMessages = directMessageResponse.directMessageList.map {
            AnnouncementBusinessModel(
                DIRECT_MESSAGE_TYPE,
                it.directMessageId,
                it.title,
                it.body,
                it.createdAt,
                it.linkType,
                announcementResponse.currentTime
            )
        }
        // Sorting by age ascending puts the newest first: with currentTime 100, create times 90
        // and 40 give ages 10 and 60, so the item at 90 leads. sortedBy is stable, so at equal
        // ages announcements stay ahead of direct messages.
        return (announcements + directMessages).sortedBy {
            announcementResponse.currentTime - it.createTime
        }

    }

    /**
     * These values go in as the first constructor argument so that consumers can tell the two
     * sources apart after merging.
     */
    companion object {
        const val ANNOUNCEMENT_TYPE = 1
        const val DIRECT_MESSAGE_TYPE = 2
    }
}
