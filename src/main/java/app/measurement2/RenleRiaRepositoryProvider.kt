package app.measurement2

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import measurement.MeasurementRepository
import measurement.MeasurementRepositoryImpl

/**
 * Abstract with only a companion factory; it is used through createRenleRiaRepository rather than
 * instantiated.
 */
abstract class RenleRiaRepositoryProvider {
    companion object {
        /**
         * JvmStatic lets Java callers write RenleRiaRepositoryProvider.createRenleRiaRepository
         * without Companion.
         */
        @JvmStatic
        fun createRenleRiaRepository(
            api: RenleRiaService,
            sharedPreferenceStorage: RenleriaPreferences
        ): MeasurementRepository {
            return MeasurementRepositoryImpl(api, sharedPreferenceStorage)
        }
    }
}
