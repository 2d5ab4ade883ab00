/*
 * Logger tree that sends each entry except VERBOSE, DEBUG and INFO to Crashlytics. It stores the
 * priority, tag and message as custom keys, then records the throwable, or a new Exception
 * carrying the message when there is none.
 */
package app.support

import android.util.Log
import logging.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class CrashlyticsTree : Logger.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return
        }

        FirebaseCrashlytics.getInstance().run {
            // The same three keys are overwritten on each call, so they describe the latest entry
            // sent.
            setCustomKey("priority", priority)
            setCustomKey("tag", tag ?: "")
            setCustomKey("message", message)
            recordException(t ?: Exception(message))
        }


    }

    companion object
}
