/*
 * Holds a nullable application reference and reports whether the device runs Android 10 or newer.
 */
package com.dorritor.circle.architecture.utils

import android.app.Application
import android.os.Build

object ContextUtils {
    var application: Application? = null

    fun isScopedStorageForcedOn(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
