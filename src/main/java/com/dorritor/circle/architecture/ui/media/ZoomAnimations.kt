/*
 * Loads the four animations for the long-press zoom effect (a zoom in and out plus a fade in and
 * out) once, at construction. Each animation gets a listener that runs the matching callback when
 * it ends. Callers start the exposed animations, and these callbacks are their only hook into the
 * end.
 */
package com.dorritor.circle.architecture.ui.media

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import com.fastretailing.renleria.R

class ZoomAnimations(
    context: Context,
    zoomInAnimationEndListener: () -> Unit,
    zoomOutAnimationEndListener: () -> Unit,
    zoomInRlAnimationEndListener: () -> Unit,
    zoomOutRlAnimationEndListener: () -> Unit
) : ZoomAnimationSource {

    override val zoomInAnimation: Animation = AnimationUtils.loadAnimation(
        context, R.anim.long_press_zoom_in
    ).apply {
        // An overshoot tension of 1.3 carries the zoom slightly past its end scale before it
        // settles back.
        interpolator = OvershootInterpolator(1.3f)
        // An Animation holds a single listener, so setting another one later drops this end
        // callback.
        setAnimationListener(ZoomInAnimationEndListener(zoomInAnimationEndListener))
    }

    override val zoomInRlAnimation: Animation = AnimationUtils.loadAnimation(
        context, R.anim.fade_in
    ).apply {
        setAnimationListener(ZoomInRlAnimationEndListener(zoomInRlAnimationEndListener))
    }

    /**
     * The zoom-out keeps the interpolator defined in its resource, unlike the zoom-in.
     */
    override val zoomOutAnimation: Animation = AnimationUtils.loadAnimation(
        context, R.anim.long_press_zoom_out
    ).apply {
        setAnimationListener(ZoomOutAnimationEndListener(zoomOutAnimationEndListener))
    }

    override val zoomOutRlAnimation: Animation = AnimationUtils.loadAnimation(
        context, R.anim.fade_out
    ).apply {
        setAnimationListener(ZoomOutRlAnimationEndListener(zoomOutRlAnimationEndListener))
    }

    /**
     * Each of the four listener classes ignores start and repeat and calls its function only from
     * onAnimationEnd, once per finished run.
     */
    class ZoomInAnimationEndListener(
        private val function: () -> Unit
    ) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            function.invoke()
        }

        override fun onAnimationStart(animation: Animation?) {

        }
    }

    class ZoomInRlAnimationEndListener(
        private val function: () -> Unit
    ) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            function.invoke()
        }

        override fun onAnimationStart(animation: Animation?) {

        }
    }

    class ZoomOutAnimationEndListener(
        private val function: () -> Unit
    ) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            function.invoke()
        }

        override fun onAnimationStart(animation: Animation?) {

        }
    }

    class ZoomOutRlAnimationEndListener(
        private val function: () -> Unit
    ) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            function.invoke()
        }

        override fun onAnimationStart(animation: Animation?) {

        }
    }
}
