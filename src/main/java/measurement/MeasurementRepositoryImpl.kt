package measurement

import app.feed.model.MeasurementSystemInfo
import app.feed.model.PatchUserSettingsBody
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import io.reactivex.Completable
import units.toSystem
import units.toType

/**
 * MeasurementRepositoryImpl implementation of MeasurementRepository.
 */
class MeasurementRepositoryImpl(
    api: RenleRiaService,
    sharedPreferenceStorage: RenleriaPreferences,
) : MeasurementRepository {

    private val renleRiaService = api
    private val preferenceStorage = sharedPreferenceStorage

    override fun updateMeasurementSystem(measurementSystem: Int): Completable {
        return renleRiaService.patchUserSettings(
            PatchUserSettingsBody(measurementSystem)
        )
    }

    fun getMeasurementType(): MeasurementType {
        // The type is read from the second measurement-system preference, not the value written by
        // saveMeasurementSystem.
        return preferenceStorage.getMeasurementSystem2().toType()
    }

    fun getMeasurementSettings(): MeasurementSystemInfo {
        // Settings derive from the stored region type, not from any saved measurement-system
        // value.
        val measurementSystem = preferenceStorage.getRegionType().toSystem()
        // The first field is always 0 here; only the measurement system varies.
        return MeasurementSystemInfo(0, measurementSystem.measurementSystem)
    }

    /**
     * This only stores the value locally; it does not call the server, unlike
     * updateMeasurementSystem.
     */
    fun saveMeasurementSystem(measurementSystem: Int) {
        preferenceStorage.setMeasurementSystem(measurementSystem)
    }

}
