/*
 * Slides the toolbar container upward by setting a negated top margin on each animation frame.
 */
package com.dorritor.circle.ui.notification

import android.animation.ValueAnimator
import android.widget.RelativeLayout

/**
 * NotificationFragment: 음수 topMargin 애니메이션 갱신
 */
private class NegativeTopMarginUpdateListener(
        private val params: RelativeLayout.LayoutParams,
        private val fragment: NotificationFragment,
        private val params1: RelativeLayout.LayoutParams) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val topMargin = animation.animatedValue as Int
        // The animated value is negated, so 40 becomes topMargin -40 and pulls the container 40 px
        // above its normal position.
        params.topMargin = -topMargin
        // Reassigning layoutParams makes the view request a new layout each frame.
        fragment.ui.toolbarContainer.layoutParams = params1
    }
}
