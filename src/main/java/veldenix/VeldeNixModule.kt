/*
 * Supplies a RenleRiaRepository by wrapping the given RenleRiaService in RenleRiaRepositoryImpl,
 * through a static companion factory.
 */
package veldenix

import com.dorritor.circle.architecture.data.api.RenleRiaService
import renleria.RenleRiaRepository
import data.renleRia.RenleRiaRepositoryImpl

abstract class VeldeNixModule {

    companion object {

        @JvmStatic
        fun provideRepository(api: RenleRiaService): RenleRiaRepository {
            return RenleRiaRepositoryImpl(api)
        }
    }
}
