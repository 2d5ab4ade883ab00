/*
 * Exposes the four animations the long-press zoom plays, so callers can use any implementation.
 */
package com.dorritor.circle.architecture.ui.media

import android.view.animation.Animation

interface ZoomAnimationDelegate {
    val animationZoomIn: Animation
    val animationZoomInRl: Animation
    val animationZoomOut: Animation
    val animationZoomOutRl: Animation
}
