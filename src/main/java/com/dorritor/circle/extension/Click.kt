package com.dorritor.circle.extension

import android.os.SystemClock
import android.view.View

/**
 * Runs [action] on a click unless this view accepted a click less than [delay] ms ago.
 */
fun View.onDebouncedClick(delay: Long = 300L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= delay) {
            lastClick = now
            action(it)
        }
    }
}

fun onDebouncedClick(view: View, action: (View) -> Unit) = view.onDebouncedClick(action = action)

/**
 * Runs [action] on a click at most once every [interval] ms.
 */
fun View.onThrottledClick(interval: Long = 300L, action: (View) -> Unit) = onDebouncedClick(interval, action)
