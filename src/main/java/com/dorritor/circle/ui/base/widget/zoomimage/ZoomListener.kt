/*
 * Receives the view when a zoom gesture on it starts and when it ends.
 */
package com.dorritor.circle.ui.base.widget.zoomimage

import android.view.View

interface ZoomListener {
    fun onViewStartedZooming(view: View)
    fun onViewEndedZooming(view: View)
}
