package support

import android.os.SystemClock
import logging.Logger

/**
 * Measures, per screen name, the time from the screen's start to the start of its first API call.
 */
object ScreenTimingTracker {
    private val screenStarts = mutableMapOf<String, Long>()

    fun onScreenStart(screenName: String) {
        screenStarts[screenName] = SystemClock.elapsedRealtime()
    }

    fun onApiStart(screenName: String) {
        val start = screenStarts.remove(screenName) ?: return
        Logger.debug("%s api start after %d ms", screenName, SystemClock.elapsedRealtime() - start)
    }
}
