/*
 * Forwards View clicks to onSingleClick, dropping any click that comes 600 ms or less after the
 * previous one, timed by uptime.
 */
package com.dorritor.circle.util

import android.os.SystemClock
import android.view.View

abstract class OnSingleClickListener : View.OnClickListener {

    private var lastClickTime : Long = 0

    companion object {
        private const val MIN_CLICK_INTERVAL =600L
    }

    override fun onClick(v: View) {
        val currentClickTime = SystemClock.uptimeMillis()
        val elapsedTime = currentClickTime - lastClickTime
        // Updated even for dropped clicks, so taps that keep coming under 600 ms apart stay
        // suppressed until a longer pause.
        lastClickTime = currentClickTime
        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return
        }
        onSingleClick(v)
    }
    abstract fun onSingleClick(v: View)
}
