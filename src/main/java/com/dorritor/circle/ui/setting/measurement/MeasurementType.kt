package com.dorritor.circle.ui.setting.measurement

import com.dorritor.circle.ui.setting.region.RegionType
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

/** The type stored under [measurementSystem]; an unknown code gives METRIC. */
fun findMeasurementTypeByMeasurementSystemCode(measurementSystem: Int): MeasurementType =
    MeasurementType.values().firstOrNull { it.measurementSystem == measurementSystem } ?: MeasurementType.METRIC

/** The US uses inches; every other region uses centimetres. */
fun getDefaultMeasurementType(regionType: RegionType): MeasurementType =
    if (regionType == RegionType.US) MeasurementType.IMPERIAL else MeasurementType.METRIC
