/*
 * Zoom listener that switches the window to a stable, full-screen layout with the navigation and
 * status bars hidden once zooming starts.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.view.View
import com.dorritor.circle.ui.base.widget.zoomimage.ZoomListener

internal class FullscreenListener(
    private val context: Context,
) : ZoomListener {
    override fun onViewStartedZooming(view: View) {
        // The context must be an Activity, or this cast throws a ClassCastException.
        val decorView = (context as Activity).window.decorView
        decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun onViewEndedZooming(view: View) {}
}
