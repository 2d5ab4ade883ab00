package support

import android.os.SystemClock
import logging.Logger

/**
 * Measures, per screen name, the time from the screen's start to the start of its API call and to
 * the end of it (stopTrace).
 */
object ScreenTimingTracker {
    private val screenStarts = mutableMapOf<String, Long>()

    fun onScreenStart(screenName: String) {
        screenStarts[screenName] = SystemClock.elapsedRealtime()
    }

    fun onApiStart(screenName: String) {
        val start = screenStarts[screenName] ?: return
        Logger.debug("%s api start after %d ms", screenName, SystemClock.elapsedRealtime() - start)
    }

    fun stopTrace(screenName: String) {
        val start = screenStarts.remove(screenName) ?: return
        Logger.debug("%s loaded after %d ms", screenName, SystemClock.elapsedRealtime() - start)
    }
}
