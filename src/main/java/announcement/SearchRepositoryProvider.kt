/*
 * Builds an AnnouncementRepository backed by the remote source over the given service. Java
 * callers can reach the factory as a static method through @JvmStatic.
 */
package announcement

import app.announcement.AnnouncementRemoteSource
import app.announcement.AnnouncementRepository
import com.dorritor.circle.architecture.data.api.RenleRiaService

abstract class SearchRepositoryProvider {

    companion object {
        @JvmStatic
        fun createSearchRepository(api: RenleRiaService): AnnouncementRepository {
            return AnnouncementRemoteSource(api)
        }
    }
}
