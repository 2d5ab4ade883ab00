package styledata

import app.actions.DownloadRepositoryImpl
import app.actions.PrefetchAction
import com.dorritor.circle.architecture.data.api.RenleRiaService

/**
 * Never instantiated; only the static factory is used.
 */
abstract class RenleRiaRepositoryProvider {
    companion object {
        /** This method returns a [DownloadRepositoryImpl] for the given service.  */
        @JvmStatic
        fun createRepository(
            api: RenleRiaService
        ): PrefetchAction {
            // Callers receive the PrefetchAction type, not the concrete repository.
            return DownloadRepositoryImpl(api)
        }
    }
}
