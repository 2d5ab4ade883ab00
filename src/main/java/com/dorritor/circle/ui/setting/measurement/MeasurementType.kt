package com.dorritor.circle.ui.setting.measurement

import com.fastretailing.renleria.R

/**
 * METRIC shows one label for wording and a different one for the unit name; IMPERIAL uses the inch
 * label for both.
 */
enum class MeasurementType(val measurementSystem: Int, val wordingRes: Int, val unitNameRes: Int) {
    METRIC(0, R.string.shared_cm_label, R.string.explore_cm_label),
    IMPERIAL(1, R.string.shared_inch_label, R.string.shared_inch_label)
}

fun availableMeasurements(): List<MeasurementType> = MeasurementType.values().toList()
