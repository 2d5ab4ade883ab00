/*
 * Keeps a process-wide map from an anchor's hash code to the popup shown for it, and offers entry
 * points to show or dismiss a popup for an anchor.
 */
package com.dorritor.circle.architecture.widget.popupwindow

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

object PopupWindowUtil {

    /**
     * Holds one entry per anchor hash code. CirclePopupWindow.show() writes entries and its
     * dismiss() removes them.
     */
    internal val windows: MutableMap<Int, CirclePopupWindow> = mutableMapOf()

    fun dismissForAnchor(anchor: View) {
        if (windows.containsKey(anchor.hashCode())) {
            // dismissWindow() already removes the entry through dismiss(), so the remove that
            // follows has nothing left to remove.
            windows[anchor.hashCode()]?.dismissWindow()
            windows.remove(anchor.hashCode())
        }
    }

    fun showAsDropDown(fragment: Fragment, anchor: View, msg: String, onclick: () -> Unit = {}, @DrawableRes integer: Int? = null, background: Drawable? = null) {
        // show() is deferred to the anchor's message queue rather than run inline, so it reads
        // anchor.width for centring at that later point.
        anchor.post {
            showWindow(anchor, fragment, integer, background, msg, onclick)
        }
    }

    private fun showWindow(anchor: View, fragment: Fragment, @DrawableRes integer: Int?, background: Drawable?, msg: String, onclick: () -> Unit) {
        val window = CirclePopupWindow(anchor, fragment, integer, background, msg, onclick, fragment.viewLifecycleOwner)
        window.show()
    }
}
