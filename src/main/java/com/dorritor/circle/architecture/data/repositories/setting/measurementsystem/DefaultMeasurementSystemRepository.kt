/*
 * Handles the user's measurement system. The interface method sends a settings patch to the
 * server, while the extra methods store or read the chosen code in shared preferences and build
 * default settings from the app region. The patch does not write preferences, so in this class the
 * local value changes only through setMeasurementToSharedPreferenceStorage.
 */
package com.dorritor.circle.architecture.data.repositories.setting.measurementsystem

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.PatchUserSettings
import com.dorritor.circle.architecture.data.entities.UserSettings
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import com.dorritor.circle.ui.setting.measurement.findMeasurementTypeByMeasurementSystemCode
import com.dorritor.circle.ui.setting.measurement.getDefaultMeasurementType
import io.reactivex.Completable
import javax.inject.Inject

class DefaultMeasurementSystemRepository @Inject constructor(
    val api: RenleRiaService,
    val sharedPreferenceStorage: SharedPreferenceStorage
) : MeasurementSystemRepository {

    override fun patchUserSettings(measurementSystem: Int): Completable {
        return api.patchUserSettings(PatchUserSettings(measurementSystem))
    }

    /**
     * This is local only; nothing is sent to the server.
     */
    fun setMeasurementToSharedPreferenceStorage(measurementSystem: Int) {
        sharedPreferenceStorage.measurementSystemValue = measurementSystem
    }

    /**
     * Fallback settings when none are loaded: no user id and the measurement system chosen from
     * the current app region.
     */
    fun getDefaultUserSetting(): UserSettings {
        return UserSettings(
            idUserApp = 0,
            measurementSystem = getDefaultMeasurementType(
                sharedPreferenceStorage.currentAppRegionType
            ).measurementSystem
        )
    }

    /**
     * Converts the stored integer code back to a MeasurementType with the lookup helper.
     */
    fun getCurrentMeasurementType(): MeasurementType {
        return findMeasurementTypeByMeasurementSystemCode(sharedPreferenceStorage.measurementSystemValue)
    }
}
