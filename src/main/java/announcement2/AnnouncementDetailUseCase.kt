/*
 * Fetches one announcement by id from the announcement repository and maps the response into the
 * shared announcement model. It is a single-value use case built with a computation scheduler, and
 * its execute just forwards the id to loadDetail.
 */
package announcement2

import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import announcement.AnnouncementBusinessModel as AnnouncementModel
import com.dorritor.circle.architecture.data.repositories.notification.announcement.AnnouncementInformationRepository as AnnouncementRepository
import com.dorritor.circle.architecture.data.entities.response.notification.AnnouncementDetailResponse
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementType
import io.reactivex.Single

class AnnouncementDetailUseCase(private val announcementRepository: AnnouncementRepository) : SingleUseCase<Int, AnnouncementModel>(ComputationScheduler()) {
    override fun execute(parameter: Int): Single<AnnouncementModel> {
        return loadDetail(parameter)
    }

    fun loadDetail(announcementId: Int): Single<AnnouncementModel> {
        return announcementRepository.getAnnouncementDetail(announcementId).map(this::toAnnouncementItem)
    }

    private fun toAnnouncementItem(it: AnnouncementDetailResponse): AnnouncementModel {
        // Always marks the result with the NORMAL type key and turns a null url into an empty
        // string; currentTime and other fields not named here keep the model's defaults.
        return AnnouncementModel(
            type = AnnouncementType.NORMAL.key,
            id = it.id,
            title = it.title,
            body = it.body,
            createTime = it.createdAt,
            url = it.url ?: ""
        )
    }
}
