/*
 * Moves a TextView horizontally with each frame of a ValueAnimator.
 */
package com.dorritor.circle.ui.explore.item

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * ItemDetailFragment: TextView 좌우 이동(translationX)
 */
private class TranslationXUpdateListener(
        private val view: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values or the cast throws. A value of 12 gives
        // translationX 12f.
        view.translationX = (animation.animatedValue as Int).toFloat()
    }
}
