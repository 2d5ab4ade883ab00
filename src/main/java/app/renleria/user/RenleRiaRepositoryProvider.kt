/*
 * Factory that returns a SearchHistoryRepository implemented by RenleRiaUserRemoteSource over the
 * given service. @JvmStatic exposes it to Java as a static call.
 */
package app.renleria.user

import app.user.data.SearchHistoryRepository
import app.user.data.RenleRiaUserRemoteSource
import com.dorritor.circle.architecture.data.api.RenleRiaService

abstract class RenleRiaRepositoryProvider {

    companion object {

        @JvmStatic
        fun createRenleRiaRepository(api: RenleRiaService): SearchHistoryRepository {
            return RenleRiaUserRemoteSource(api)
        }
    }
}
