/*
 * Builds the one settings row that shows the measurement system. The current measurement type is
 * read from the repository, mapped to an inch label for imperial or a centimetre label otherwise,
 * and emitted as a SettingItem of type MEASUREMENT_SYSTEM.
 */
package com.dorritor.circle.architecture.domain.usecases.setting

import com.dorritor.circle.R
import com.dorritor.circle.architecture.data.entities.SettingItem
import com.dorritor.circle.architecture.data.repositories.setting.measurementsystem.DefaultMeasurementSystemRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import io.reactivex.Single
import javax.inject.Inject

class GetMeasurementSystemSettingItemUseCase @Inject constructor(private val measurementSystemRepository: DefaultMeasurementSystemRepository) :
    SingleUseCase<Unit, SettingItem>(AsyncSingleTransformer()) {
    override fun execute(parameter: Unit): Single<SettingItem> {

        // Compares measurementSystem values rather than the enum entries, so any type sharing
        // IMPERIAL's value gets the inch label.
        val languageWordingRes = if (measurementSystemRepository.getCurrentMeasurementType().measurementSystem == MeasurementType.IMPERIAL.measurementSystem){
            R.string.shared_inch_label
        }else{
            R.string.shared_cm_label
        }

        // The repository was read above when execute ran, not when this Single is subscribed to,
        // so the label reflects the setting at call time.
        return Single.create { emitter ->
            val settingItem = SettingItem(
                R.string.setting_mySetting_measurement,
                false,
                SettingItem.SettingItemType.MEASUREMENT_SYSTEM,
                ""
            )
            settingItem.rightValueWordingRes = languageWordingRes
            emitter.onSuccess(settingItem)
        }

    }
}
