/*
 * Fetches a single direct message by id from the announcement repository and maps it into the
 * shared announcement model. execute forwards the id to loadDetail, and the work runs as a
 * single-value use case on a computation scheduler.
 */
package announcement2

import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import announcement.AnnouncementBusinessModel as AnnouncementModel
import com.dorritor.circle.architecture.data.repositories.notification.announcement.AnnouncementInformationRepository as AnnouncementRepository
import com.dorritor.circle.architecture.data.entities.response.notification.DirectMessage
import io.reactivex.Single

class DirectMessageDetailUseCase(private val announcementRepository: AnnouncementRepository) : SingleUseCase<Int, AnnouncementModel>(ComputationScheduler()) {
    override fun execute(parameter: Int): Single<AnnouncementModel> {
        return loadDetail(parameter)
    }

    fun loadDetail(directMessageId: Int): Single<AnnouncementModel> {
        return announcementRepository.getDirectMessageDetail(directMessageId).map(this::toDirectMessageItem)
    }

    private fun toDirectMessageItem(it: DirectMessage): AnnouncementModel {
        // Uses type 2, matching direct messages in the list, and copies url, linkType and
        // commonType as given; currentTime is not set here.
        return AnnouncementModel(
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
