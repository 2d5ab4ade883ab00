/*
 * Builds the combined notification list by fetching announcements and direct messages in parallel
 * and converting both into the shared announcement model. The merged list is sorted by each item's
 * age, measured against the current time in the announcement response.
 */
package announcement2

import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import announcement.AnnouncementBusinessModel as AnnouncementModel
import com.dorritor.circle.architecture.data.repositories.notification.announcement.AnnouncementInformationRepository as AnnouncementRepository
import com.dorritor.circle.architecture.data.entities.response.notification.AnnouncementResponse
import com.dorritor.circle.architecture.data.entities.response.notification.DirectMesageResponse
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class AnnouncementListUseCase(private val announcementRepository: AnnouncementRepository) : SingleUseCase<Unit, List<AnnouncementModel>>(ComputationScheduler()) {
    override fun execute(parameter: Unit): Single<List<AnnouncementModel>> {
        return fetchItems(parameter)
    }

    fun fetchItems(parameter: Unit): Single<List<AnnouncementModel>> {
        // zip emits only after both requests succeed; if either fails, the whole list fails and no
        // partial list is returned.
        return Single.zip(
            announcementRepository.getAnnouncements(),
            announcementRepository.getDirectMessages(),
            BiFunction(this::buildItemList)
        )
    }

    private fun buildItemList(announcementResponse: AnnouncementResponse, directMessageResponse: DirectMesageResponse): List<AnnouncementModel> {
        // Announcements are tagged with type 1 and direct messages with type 2; both take
        // currentTime from the announcement response, which serves as the single reference clock
        // for the list.
        val announcementItems = announcementResponse.announcements.map { model ->
            AnnouncementModel(
                type = 1,
                id = model.id,
                title = model.title,
                body = model.body,
                createTime = model.date,
                currentTime = announcementResponse.currentTime
            )
        }
        val directItems = directMessageResponse.directMessageList.map { m ->
            AnnouncementModel(
                type = 2,
                id = m.directMessageId,
                title = m.title,
                body = m.body,
                createTime = m.createdAt,
                linkType = m.linkType,
                currentTime = announcementResponse.currentTime
            )
        }
        // Announcements go in before direct messages; since the sort is stable, items of equal age
        // keep that order.
        val items = mutableListOf<AnnouncementModel>()
        items.addAll(announcementItems)
        items.addAll(directItems)
        items.sortWith(TimeDiffComparator(announcementResponse))
        return items
    }

    // Orders items by how long ago they were created, newest first
    class TimeDiffComparator(private val response: AnnouncementResponse) : Comparator<AnnouncementModel> {
        override fun compare(o1: AnnouncementModel, o2: AnnouncementModel): Int {
            // For example, with currentTime 1000, an item created at 950 has diff 50 and one
            // created at 900 has diff 100, so the 950 item sorts first.
            val timeDiff1 = response.currentTime - o1.createTime
            val timeDiff2 = response.currentTime - o2.createTime
            return timeDiff1.compareTo(timeDiff2)
        }
    }

    companion object
}
