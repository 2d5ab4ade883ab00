/*
 * Keeps the user's measurement system. A chosen value is sent to the server through
 * patchUserSettings and stored in preferences by a separate call, so callers decide whether to do
 * both. Reads come from preferences, either as the stored value mapped to a MeasurementType or as
 * a default derived from the app's region.
 */
package measurement

import app.feed.model.MeasurementSystemInfo
import com.dorritor.circle.architecture.data.entities.PatchUserSettings
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import io.reactivex.Completable
import ol.MeasurementSystemMapper

/**
 * MeasurementRepositoryImpl implementation of MeasurementRepository.
 */
class MeasurementRepositoryImpl(
    api: RenleRiaService,
    sharedPreferenceStorage: RenleriaPreferences,
) : MeasurementRepository {

    private val renleRiaService = api
    private val preferenceStorage = sharedPreferenceStorage

    /**
     * Only the remote setting is patched here, and the stored preference is left unchanged.
     */
    override fun updateMeasurementSystem(measurementSystem: Int): Completable {
        return renleRiaService.patchUserSettings(
            PatchUserSettings(measurementSystem)
        )
    }

    fun getMeasurementType(): MeasurementType {
        // The type is the stored measurement system; a value no type has counts as metric.
        return MeasurementType.values().firstOrNull { it.measurementSystem == preferenceStorage.measurementSystemValue }
            ?: MeasurementType.METRIC
    }

    fun getMeasurementSettings(): MeasurementSystemInfo {
        // This region-based value ignores whatever measurement system was saved, and the first
        // MeasurementSystemInfo field is always 0 here.
        val measurementSystem = MeasurementSystemMapper.forRegion(preferenceStorage.currentAppRegionType)
        return MeasurementSystemInfo(0, measurementSystem.measurementSystem)
    }

    fun saveMeasurementSystem(measurementSystem: Int) {
        preferenceStorage.measurementSystemValue = measurementSystem
    }

}
