/*
 * Implements AnnouncementRepository by forwarding each announcement and direct-message call,
 * summaries and detail lookups by id, straight to RenleRiaService, returning whatever that service
 * returns without mapping.
 */
package app.announcement

import com.dorritor.circle.architecture.data.api.RenleRiaService
import io.reactivex.Single

class AnnouncementRemoteSource(
    private val hintService: RenleRiaService
) :
    AnnouncementRepository {
    override fun getAnnouncementInformation() = hintService.getAnnouncementInformation()

    override fun getDirectMessageInfo() = hintService.getDirectMessageInfo()

    override fun getAnnouncementDetail(announcementId: Int) = hintService.getAnnouncementDetail(announcementId)

    override fun getDirectMessageDetail(directMessageId: Int) = hintService.getDirectMessageDetail(directMessageId)
}
