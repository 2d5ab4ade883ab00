/*
 * Runs an action only if more milliseconds than the given interval have passed since the last
 * action it ran; every caller shares one timestamp.
 */
package ui.common

import android.os.SystemClock
import kotlin.math.abs

object ClickThrottle {

    private var lastClickTime: Long = 0L

    fun runIfIntervalPassed(interval: Int, action: () -> Unit) {
        if (abs(SystemClock.elapsedRealtime() - lastClickTime) > interval) {
            action()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    fun runIfNotRecentlyClicked(action: () -> Unit) {
        runIfIntervalPassed(300, action)
    }
}
