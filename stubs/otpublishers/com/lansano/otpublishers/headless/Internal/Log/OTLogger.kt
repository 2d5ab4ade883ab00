// Stand-in for the consent SDK's logger (the SDK is an outside library no registry serves): writes to logcat.
package com.lansano.otpublishers.headless.Internal.Log

import android.util.Log

object OTLogger {
    @JvmStatic
    fun log(tag: String, message: String) = log(tag, Log.DEBUG, message)

    @JvmStatic
    fun log(tag: String, priority: Int, message: String) {
        Log.println(priority, tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) = log(tag, Log.DEBUG, message)

    @JvmStatic
    fun info(tag: String, message: String) = log(tag, Log.INFO, message)

    @JvmStatic
    fun error(tag: String, message: String) = log(tag, Log.ERROR, message)

    @JvmStatic
    fun logError(tag: String, message: String) = error(tag, message)

    @JvmStatic
    fun logDebug(tag: String, message: String) = debug(tag, message)

    @JvmStatic
    fun a(tag: String, priority: Int, message: String) = log(tag, priority, message)

    @JvmStatic
    fun c(tag: String, message: String) = error(tag, message)
}
