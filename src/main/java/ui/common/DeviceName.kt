/*
 * Builds a readable device name: the model alone when it starts with the manufacturer, otherwise
 * the capitalized manufacturer plus the model, e.g. "acme" and "X1" give "Acme X1".
 */
package ui.common

import android.os.Build

object DeviceName {
    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER ?: ""
            val model = Build.MODEL ?: ""
            return if (model.startsWith(manufacturer)) {
                capitalizeFirst(model)
            } else capitalizeFirst(manufacturer) + " " + model
        }

    private fun capitalizeFirst(s: String?): String {
        if (s == null || s.isEmpty()) return ""
        val first = s[0]
        return if (Character.isUpperCase(first)) s else Character.toUpperCase(first).toString() + s.substring(1)
    }
}
