/*
 * Records app-launch and per-screen timings as Firebase Performance traces. A single launch trace
 * runs from onColdStartBegin to onColdStartEnd. Each page gets its own trace, kept in a concurrent
 * map keyed by page name and started by onPageCreate. Later callbacks look the page up and do
 * nothing if it is missing. The expected order is create, API begin, API end, draw-before,
 * draw-after; the first draw-after that follows API end stops the trace and drops the map entry.
 */
package com.dorritor.circle.architecture.utils

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.logging.AndroidLogger
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.util.Clock
import com.google.firebase.perf.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object AppPerfMonitor {

    private const val APP_LAUNCH = "app_launch"
    private const val FIRST_RENDER = "first_render_time"
    private const val LOAD_DATA = "load_data_time"
    private const val DATA_PROCESSING = "data_processing_time"
    private const val DATA_RENDER = "data_render_time"

    private var coldStartTrace: Trace? = null
    private var hasColdStartBegin = false
    private val logger: AndroidLogger = AndroidLogger.getInstance()
    private val clock: Clock = Clock()
    private val pagePerfMap = ConcurrentHashMap<String, PagePerf>()

    /**
     * Starts the Firebase Performance trace measuring the app launch.
     */
    fun onColdStartBegin() {
        coldStartTrace = Firebase.performance.newTrace(APP_LAUNCH)
        coldStartTrace?.start()
        hasColdStartBegin = true
    }

    /**
     * Ending without a prior begin only logs an error, and clearing the flag makes a repeated end
     * call log instead of stopping the trace twice.
     */
    fun onColdStartEnd() {
        if (hasColdStartBegin) {
            coldStartTrace?.stop()
            coldStartTrace = null
            hasColdStartBegin = false
        } else {
            logger.error("Cold Start has not been begin so unable to end!")
        }
    }

    fun onPageCreate(pageName: String) {
        // A page name already in the map is replaced by a fresh trace and creation timer.
        pagePerfMap[pageName] = PagePerf(Firebase.performance.newTrace(pageName)).apply {
            trace.start()
            createdTimer = clock.time
        }
    }

    fun onDispatchDrawBefore(pageName: String) {
        pagePerfMap[pageName]?.run {
            // Before the API call has ended there is no data to render, so only draws after
            // onApiCallEnd mark the render start.
            if (!hasApiCallEnd) return
            val dispatchDrawBeforeTimer = clock.time
            apiCallEndTimer?.let {
                trace.putMetric(DATA_PROCESSING, getDurationMillis(it, dispatchDrawBeforeTimer))
            }
            dataRenderStartTimer = dispatchDrawBeforeTimer
        }
    }

    fun onDispatchDrawAfter(pageName: String) {
        pagePerfMap[pageName]?.run {
            val dispatchDrawAfterTimer = clock.time
            // First render is measured once, from onPageCreate to the first finished draw, whether
            // or not data has loaded.
            if (!hasFirstRenderEnd) {
                createdTimer?.let {
                    trace.putMetric(FIRST_RENDER, getDurationMillis(it, dispatchDrawAfterTimer))
                }
                hasFirstRenderEnd = true
            }
            // Without a finished API call the trace stays open, so a later draw can still record
            // the data render time.
            if (!hasApiCallEnd) return
            dataRenderStartTimer?.let {
                trace.putMetric(DATA_RENDER, getDurationMillis(it, dispatchDrawAfterTimer))
            }
            trace.stop()
            // Removing the entry turns further callbacks for this name into no-ops until
            // onPageCreate runs again.
            pagePerfMap.remove(pageName)
        }
    }

    fun onApiCallBegin(pageName: String) {
        pagePerfMap[pageName]?.run {
            apiCallStartTimer = clock.time
            hasApiCallStart = true
        }
    }

    fun onApiCallEnd(pageName: String) {
        pagePerfMap[pageName]?.run {
            // The start flag is cleared after use, so an end with no new begin logs an error
            // rather than timing from a stale start.
            if (hasApiCallStart) {
                val apiCallEndTimer = clock.time
                apiCallStartTimer?.let {
                    trace.putMetric(LOAD_DATA, getDurationMillis(it, apiCallEndTimer))
                }
                hasApiCallStart = false
                this.apiCallEndTimer = apiCallEndTimer
                hasApiCallEnd = true
            } else {
                logger.error("Api Call has not been start so unable to call this function!")
            }
        }
    }

    private fun getDurationMillis(start: Timer, end: Timer): Long {
        // Truncates the microsecond difference, so 2,750 µs elapsed becomes 2 ms.
        return TimeUnit.MICROSECONDS.toMillis(end.micros - start.micros)
    }
}
