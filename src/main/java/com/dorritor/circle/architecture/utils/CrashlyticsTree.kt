/*
 * A Timber tree that sends every log with a priority other than verbose, debug or info to
 * Crashlytics as a non-fatal report, tagged with priority, tag and message keys.
 */
package com.dorritor.circle.architecture.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Class to log errors/exceptions to Crashlytics
 */
class CrashlyticsTree: Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (
            priority != Log.VERBOSE &&
            priority != Log.DEBUG &&
            priority != Log.INFO
        ) {
            FirebaseCrashlytics.getInstance().run {
                // The keys are set before recordException so that they are attached to this
                // report. A null tag is stored as an empty string.
                setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority)
                setCustomKey(CRASHLYTICS_KEY_TAG, tag ?: "")
                setCustomKey(CRASHLYTICS_KEY_MESSAGE, message)
                // When no throwable is passed, the message is wrapped in a new Exception so that a
                // report is still recorded.
                recordException(t ?: Exception(message))
            }
        }
    }

    companion object {
        private const val CRASHLYTICS_KEY_PRIORITY = "priority"
        private const val CRASHLYTICS_KEY_TAG = "tag"
        private const val CRASHLYTICS_KEY_MESSAGE = "message"
    }
}
