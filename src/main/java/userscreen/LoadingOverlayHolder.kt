package userscreen

import android.view.View

/**
 * Holds the full-screen loading view of an activity once it is attached (see uikit.attach).
 */
class LoadingOverlayHolder {
    private var overlay: View? = null

    fun set(view: View) {
        overlay = view
    }

    fun view(): View? = overlay
}
