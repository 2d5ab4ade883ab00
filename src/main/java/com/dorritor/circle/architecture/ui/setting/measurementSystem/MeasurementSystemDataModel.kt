/*
 * Pairs one measurement type with whether it is shown checked.
 */
package com.dorritor.circle.architecture.ui.setting.measurementSystem

import com.dorritor.circle.ui.setting.measurement.MeasurementType

data class MeasurementSystemDataModel(val measurementType: MeasurementType, val isChecked: Boolean)
