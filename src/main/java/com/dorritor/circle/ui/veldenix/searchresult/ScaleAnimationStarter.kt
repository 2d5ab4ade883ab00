/*
 * Chains two view animations: when this listener's first Animation ends, it starts the held
 * ScaleAnimation on the same view, and it ignores start and repeat callbacks.
 */
package com.dorritor.circle.ui.veldenix.searchresult

import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class ScaleAnimationStarter internal constructor(private val view: View, private val scaleAnimation: ScaleAnimation) :
        AnimatorListenerAdapter(), Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        // No-op
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.startAnimation(scaleAnimation)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // No-op
    }
}
