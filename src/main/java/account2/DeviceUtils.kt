package account2

import android.content.Context

/**
 * Device checks for the visual search screens.
 */
object DeviceUtils {
    /** A tablet is a screen whose shorter side is at least 600dp. */
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
