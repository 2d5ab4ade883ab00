/*
 * Builds the RenleRiaRepository for a given service, always as a RenleRiaBadgeRepository, and
 * @JvmStatic lets Java call it without Companion.
 */
package notification

import app.notification2.RenleRiaBadgeRepository
import app.notification2.RenleRiaRepository
import com.dorritor.circle.architecture.data.api.RenleRiaService

abstract class RenleRiaRepositoryProvider {
    companion object {
        @JvmStatic
        fun createRenleRiaRepository(api: RenleRiaService): RenleRiaRepository {
            return RenleRiaBadgeRepository(api)
        }
    }
}
