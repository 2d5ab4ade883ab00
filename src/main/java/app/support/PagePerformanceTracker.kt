/*
 * Measures page loading with one Firebase Performance trace per page name, keeping each trace and
 * its timestamps in a GalleryPanelBinding in a concurrent map. Calls are expected in the order
 * startPageTrace, startApiCall, endApiCall, recordDataProcessing, then finishRender. finishRender
 * writes the render metrics, then stops and removes the trace once data has loaded. A call for a
 * page with no entry does nothing, so calls after a stop or reset are ignored.
 */
package app.support

import com.google.firebase.perf.util.Clock
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.FirebasePerformance
import logging.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object PagePerformanceTracker {
    private val clock = Clock()
    private val pageTraces = ConcurrentHashMap<String, GalleryPanelBinding>()

    private fun elapsedMillis(start: Timer, end: Timer): Long {
        // Converts the microsecond difference to whole milliseconds, truncating, so 1,999,500 µs
        // gives 1999 ms.
        return TimeUnit.MICROSECONDS.toMillis(end.getMicros() - start.getMicros())
    }

    fun startApiCall(pageName: String) {
        pageTraces[pageName]?.run {
            apiStartTime = clock.time
            isApiCalling = true
        }
    }

    fun endApiCall(pageName: String) {
        pageTraces[pageName]?.run {
            // This return exits endApiCall itself and leaves the entry untouched when no API call
            // was started.
            if (!isApiCalling) {
                Logger.debug("Api Call has not been start so unable to call this function!")
                return
            } else {
                val current = clock.time
                apiStartTime?.also { start ->
                    trace.putMetric("load_data_time", elapsedMillis(start, current))
                }
                isApiCalling = false
                apiEndTime = current
                isDataLoaded = true
            }
        }
    }

    fun finishRender(pageName: String) {
        pageTraces[pageName]?.run {
            val renderEndTime = clock.time
            // first_render_time is measured from page start and written only on the first render.
            if (!isFirstRendered) {
                pageStartTime?.also { start ->
                    trace.putMetric("first_render_time", elapsedMillis(start, renderEndTime))
                }
                isFirstRendered = true
            }

            // Until endApiCall has set isDataLoaded, a render only marks the first render and
            // keeps the trace running. After that, the next render sends the trace, with
            // data_render_time only if recordDataProcessing ran.
            if (isDataLoaded) {
                dataProcessedTime?.also { start ->
                    trace.putMetric("data_render_time", elapsedMillis(start, renderEndTime))
                }
                trace.stop()
                pageTraces.remove(pageName);
            }
        }
    }

    fun recordDataProcessing(pageName: String) {
        pageTraces[pageName]?.run {
            // Ignored before endApiCall; data_processing_time runs from the API end to now.
            if (isDataLoaded) {
                val current = clock.time
                apiEndTime?.also { start ->
                    trace.putMetric("data_processing_time", elapsedMillis(start, current))
                }
                dataProcessedTime = current
            }
        }
    }

    fun startPageTrace(pageName: String) {
        val pageTrace = FirebasePerformance.getInstance().newTrace(pageName)
        val gpb = GalleryPanelBinding(pageTrace)
        gpb.trace.start()
        gpb.pageStartTime = clock.time
        // Replaces any earlier entry for the same page name.
        pageTraces[pageName] = gpb
    }

    fun startTrace(pageName: String) = startPageTrace(pageName)

    /** Stops the page's trace now, with whatever has been measured so far. */
    fun stopTrace(pageName: String) {
        pageTraces.remove(pageName)?.trace?.stop()
    }

    /** Drops the page's trace without stopping (sending) it. */
    fun resetTrace(pageName: String) {
        pageTraces.remove(pageName)
    }

    fun startApiCallTrace(pageName: String) = startApiCall(pageName)

    fun stopApiCallTrace(pageName: String) = endApiCall(pageName)
}
