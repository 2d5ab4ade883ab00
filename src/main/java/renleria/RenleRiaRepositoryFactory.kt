/*
 * Builds the location-suggestion and image repositories from one service and application instance,
 * using companion functions. Each call constructs a new repository. The abstract outer class is
 * never instantiated itself.
 */
package renleria

import app.renleria.EditLocationRepository
import app.renleria.ImageRepository
import app.renleria.LocationSuggestRepository
import app.renleria.RenleRiaImageRepository
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService

abstract class RenleRiaRepositoryFactory {

    companion object Factory {
        /**
         * JvmStatic lets Java call these on RenleRiaRepositoryFactory without going through
         * Factory.
         */
        @JvmStatic
        fun createRemoteRepository(
            api: RenleRiaService,
            application: MainApplication
        ): EditLocationRepository {
            // The repository is returned as the EditLocationRepository interface, so callers don't
            // depend on LocationSuggestRepository.
            return LocationSuggestRepository(api, application)
        }

        @JvmStatic
        fun createLocalRepository(
            api: RenleRiaService,
            application: MainApplication
        ): ImageRepository {
            // This repository is given the same api service as the one passed to
            // createRemoteRepository.
            return RenleRiaImageRepository(api, application)
        }
    }
}
