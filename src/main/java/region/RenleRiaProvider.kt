/*
 * Factory that builds a new RegionRepositoryImpl from the application context and API service on
 * each create call; @JvmStatic lets Java call it as a static method.
 */
package region

import app.region.RegionRepository
import app.region.RegionRepositoryImpl
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService

abstract class RenleRiaProvider {
    companion object Factory {

        @JvmStatic
        fun create(
            application: MainApplication,
            api: RenleRiaService
        ): RegionRepository =
            RegionRepositoryImpl(application.applicationContext, api)
    }
}
