/*
 * Receives the tapped view on confirmed single taps and on double taps.
 */
package com.dorritor.circle.ui.base.widget.zoomimage

import android.view.View

interface TapListener {
    fun onSingleTap(v: View)
    fun onDoubleTap(v: View)
}
