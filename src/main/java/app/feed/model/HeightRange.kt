package app.feed.model

import app.util.DimensionUtils
import com.dorritor.circle.ui.setting.measurement.MeasurementType

/**
 * Represent a range values for the height wheels
 */
data class HeightRange(
    val min: Int,
    val max: Int,
    var isSelected: Boolean = false,
) {
    /**
     * Lazy, so labels are built once from min and max, which are vals; isSelected changes do not
     * affect them.
     */
    val metricLabel by lazy { buildMetricLabel(this) }
    val imperialLabel by lazy { buildImperialLabel(this) }

    companion object {
        // A min of -1 means no lower bound, a max of 999 means no upper bound
        private fun buildMetricLabel(heightRange: HeightRange): String {
            val heightMin = heightRange.min
            return when {
                // Checked before the max test, so a range of (-1, 999) shows as "≦ 999cm".
                heightMin == -1 -> "≦ ${heightRange.max}cm"
                heightRange.max == 999 -> "≧ ${heightMin}cm"
                else -> "${heightRange.min}cm - ${heightRange.max}cm"
            }
        }

        // Same bounds as the metric label, with values converted to the imperial system
        private fun buildImperialLabel(heightRange: HeightRange): String {
            // Both bounds are formatted even when one is the -1 or 999 marker and is left unused.
            val min = DimensionUtils.formatHeight(heightRange.min, MeasurementType.IMPERIAL.measurementSystem, "cm")
            val max = DimensionUtils.formatHeight(heightRange.max, MeasurementType.IMPERIAL.measurementSystem, "cm")
            return when {
                // Note the trailing space after max, unlike the other labels.
                heightRange.min == -1 -> "≦ $max "
                heightRange.max == 999 -> "≧ $min"
                else -> "$min - $max"
            }
        }
    }
}
