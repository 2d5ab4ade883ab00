/*
 * Pairs a measurement type with whether it is the selected one.
 */
package app.measurement2

import com.dorritor.circle.ui.setting.measurement.MeasurementType

data class MeasurementSystemDataModel(
    val measurementType: MeasurementType,
    val isChecked: Boolean
)
