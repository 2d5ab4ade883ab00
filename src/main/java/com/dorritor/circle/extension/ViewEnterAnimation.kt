package com.dorritor.circle.extension

import android.view.View

/**
 * Fades the view in, as a newly added row appears.
 */
fun View.playEnterAnimation(duration: Long = 300L) {
    alpha = 0f
    animate().alpha(1f).setDuration(duration).start()
}
