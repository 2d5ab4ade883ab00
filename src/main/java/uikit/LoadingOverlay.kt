package uikit

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import userscreen.LoadingOverlayHolder

/**
 * Adds a hidden full-screen progress overlay on top of the activity's content and keeps it in
 * the holder; the overlay swallows touches while shown.
 */
fun LoadingOverlayHolder.attach(activity: Activity) {
    val overlay = FrameLayout(activity).apply {
        visibility = View.GONE
        isClickable = true
        addView(ProgressBar(activity), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
    activity.findViewById<ViewGroup>(android.R.id.content).addView(
        overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    set(overlay)
}
