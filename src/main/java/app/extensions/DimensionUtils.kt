/*
 * Converts dp to whole pixels and formats a stored height in centimetres or feet and inches,
 * chosen by the measurement system.
 */
package app.extensions

import android.content.res.Resources
import com.dorritor.circle.ui.setting.measurement.MeasurementType

fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun formatHeight(height: Int, heightUnit: Int, cmString: String): String? {
    return if (heightUnit == MeasurementType.METRIC.measurementSystem) {
        if (height == 0) null else "$height$cmString"
    } else if (heightUnit == MeasurementType.IMPERIAL.measurementSystem) {
        // Height counts inches here, so 70 gives 5′ 10″.
        if (height == 0) null else "${height/12}′ ${height%12}″"
    } else {
        null
    }
}
