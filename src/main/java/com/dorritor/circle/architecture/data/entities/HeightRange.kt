package com.dorritor.circle.architecture.data.entities

import com.dorritor.circle.ui.setting.measurement.MeasurementType
import app.util.DimensionUtils as HeightFormatter

// A min of -1 means no lower bound, a max of 999 means no upper bound.
data class HeightRange constructor(val min: Int, val max: Int, var isSelected: Boolean = false) {

    /**
     * Lazy is safe here because min and max are vals; only isSelected changes after construction.
     */
    val rangString: String by lazy {
        if (min == -1) {
            "\u2266 ${max}cm"
        } else if (max == 999) {
            return@lazy "\u2267 ${min}cm"
        } else {
            "${min}cm - ${max}cm"
        }
    }
    /**
     * Both bounds are formatted even when one is a sentinel, so the -1 or 999 text is computed but
     * only the other bound is shown.
     */
    val inchRangeString: String by lazy {
        val minText = HeightFormatter.formatHeight(min, MeasurementType.IMPERIAL.measurementSystem, "cm")
        val maxText = HeightFormatter.formatHeight(max, MeasurementType.IMPERIAL.measurementSystem, "cm")
        if (min == -1) {
            "\u2266 $maxText "
        } else if (max == 999) {
            "\u2267 $minText"
        } else {
            "$minText - $maxText"
        }
    }

    /**
     * Overridden so the log text matches the generated form while staying explicit.
     */
    override fun toString(): String {
        return "HeightRange(min=$min, max=$max, isSelected=$isSelected)"
    }

}

/**
 * The outfit filter keeps its height range as "min,max"; convertStringToHeightRange reads it back.
 */
fun convertHeightRangeToString(heightRange: HeightRange): String = "${heightRange.min},${heightRange.max}"

/**
 * Reads a range written by convertHeightRangeToString; a missing or unreadable value is the range
 * without bounds (min -1, max 999).
 */
fun convertStringToHeightRange(value: String?): HeightRange {
    val bounds = value?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
    return if (bounds != null && bounds.size == 2) HeightRange(bounds[0], bounds[1]) else HeightRange(-1, 999)
}
