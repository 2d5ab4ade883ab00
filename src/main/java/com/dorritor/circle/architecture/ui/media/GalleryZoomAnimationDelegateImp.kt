/*
 * Loads the four long-press zoom animations from resources as soon as it is constructed, so a
 * Context is needed then. Each animation calls its own end callback, which is how callers chain
 * the scale and fade steps. The zoom-in and zoom-out pair come from the zoom resources, and the Rl
 * pair from the fade resources.
 */
package com.dorritor.circle.architecture.ui.media

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import com.dorritor.circle.R

class GalleryZoomAnimationDelegateImp(
    context: Context,
    zoomInAnimationEndListener: () -> Unit,
    zoomOutAnimationEndListener: () -> Unit,
    zoomInRlAnimationEndListener: () -> Unit,
    zoomOutRlAnimationEndListener: () -> Unit
): ZoomAnimationDelegate {
    override val animationZoomIn = AnimationUtils.loadAnimation(
        context,
        R.anim.long_press_zoom_in
    ).apply {
        // A tension of 1.3 lets the zoom-in run slightly past its end scale before settling.
        interpolator = OvershootInterpolator(1.3f)
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Fired every time the zoom-in ends, so the callback must allow being run more
                // than once.
                zoomInAnimationEndListener()
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
    }

    override val animationZoomInRl = AnimationUtils.loadAnimation(
        context,
        R.anim.fade_in
    ).apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Called when the fade-in ends.
                zoomInRlAnimationEndListener()
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
    }

    override val animationZoomOut = AnimationUtils.loadAnimation(
        context,
        R.anim.long_press_zoom_out
    ).apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Called when the zoom-out ends.
                zoomOutAnimationEndListener()
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
    }

    override val animationZoomOutRl = AnimationUtils.loadAnimation(
        context,
        R.anim.fade_out
    ).apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Called when the fade-out ends.
                zoomOutRlAnimationEndListener()
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
    }

}
