package com.dorritor.circle.extension

import android.widget.Spinner

/**
 * Detaching the Spinner closes its open popup; any reflection failure is silently ignored.
 */
fun Spinner.close() {
    try {
        // onDetachedFromWindow is not accessible from here, so it is invoked through reflection
        val m = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
        m.isAccessible = true
        m.invoke(this)
    } catch (ignored: Exception) {
    }
}
