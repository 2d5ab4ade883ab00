package app.support

import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.util.Timer

/**
 * One page's performance trace and the times PagePerformanceTracker measures between.
 */
class GalleryPanelBinding(val trace: Trace) {
    var pageStartTime: Timer? = null
    var apiStartTime: Timer? = null
    var apiEndTime: Timer? = null
    var dataProcessedTime: Timer? = null
    var isApiCalling = false
    var isDataLoaded = false
    var isFirstRendered = false
}
