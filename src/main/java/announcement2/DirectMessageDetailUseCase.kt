package announcement2

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import announcement.AnnouncementBusinessModel as AnnouncementModel
import app.announcement.AnnouncementRepository
import com.dorritor.circle.architecture.data.entities.response.notification.DirectMessage
import io.reactivex.Single

/**
 * Single-item counterpart of the list use case; the id parameter selects one direct message.
 */
class DirectMessageDetailUseCase(private val announcementRepository: AnnouncementRepository) : UseCase<Int, Single<AnnouncementModel>>(DefaultScheduler()) {
    override fun buildObservable(parameter: Int): Single<AnnouncementModel> {
        return loadDetail(parameter)
    }

    fun loadDetail(directMessageId: Int): Single<AnnouncementModel> {
        return announcementRepository.getDirectMessageDetail(directMessageId).map(this::toDirectMessageItem)
    }

    /**
     * Type 2 marks a direct message, matching the list use case; currentTime is not set here,
     * unlike in the list.
     */
    private fun toDirectMessageItem(it: DirectMessage): AnnouncementModel {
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
