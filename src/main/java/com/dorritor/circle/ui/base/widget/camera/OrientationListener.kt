/*
 * Receives readings from the sensor-driven OrientationEventListener base, which delivers them only
 * after enable() is called. It keeps the latest valid reading snapped to the nearest right angle.
 * A caller freezes that value with rememberOrientation and reads it back later through
 * rememberedOrientation, so later turns of the device do not change it.
 */
package com.dorritor.circle.ui.base.widget.camera

import android.content.Context
import android.hardware.SensorManager
import android.view.OrientationEventListener

/**
 * Tracks the device orientation, normalized to 0, 90, 180 or 270 degrees.
 */
class OrientationListener(context: Context) : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
    private var currentNormalizedOrientation: Int = 0
    /**
     * Stays 0 until rememberOrientation is first called.
     */
    private var rememberedNormalizedOrientation: Int = 0

    override fun onOrientationChanged(orientation: Int) {
        // ORIENTATION_UNKNOWN is reported while the device lies flat; skipping it keeps the last
        // known angle.
        if (orientation != ORIENTATION_UNKNOWN) {
            currentNormalizedOrientation = normalize(orientation)
        }
    }

    /**
     * @param degrees degrees in [0,359]
     * @return 0, 90, 180, or 270
     */
    private fun normalize(degrees: Int): Int {
        when {
            // Each band has an inclusive upper bound: 350 and 45 give 0, 46 gives 90, 315 gives
            // 270 and 316 gives 0.
            degrees > DEGREE_315 || degrees <= DEGREE_45 -> return DEGREE_0
            degrees > DEGREE_45 && degrees <= DEGREE_135 -> return DEGREE_90
            degrees > DEGREE_135 && degrees <= DEGREE_225 -> return DEGREE_180
            degrees > DEGREE_225 && degrees <= DEGREE_315 -> return DEGREE_270
            else -> throw RuntimeException("The physics as we know them are no more. Watch out for anomalies.")
        }
    }

    internal fun rememberOrientation() {
        rememberedNormalizedOrientation = currentNormalizedOrientation
    }

    internal val rememberedOrientation: Int
        get() = rememberedNormalizedOrientation

    companion object {
        private const val DEGREE_0 = 0
        private const val DEGREE_45 = 45
        private const val DEGREE_90 = 90
        private const val DEGREE_135 = 135
        private const val DEGREE_180 = 180
        private const val DEGREE_225 = 225
        private const val DEGREE_270 = 270
        private const val DEGREE_315 = 315
    }
}
