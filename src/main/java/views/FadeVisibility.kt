package views

import android.view.View

/** Fades the view in ([visible]) or out over [duration] ms, leaving it VISIBLE or GONE. */
fun View.fadeVisibility(visible: Boolean, duration: Long) {
    animate().cancel()
    if (visible) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(duration).start()
    } else {
        animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }.start()
    }
}
