/*
 * Moves the toolbar container by setting its top margin to each animated value.
 */
package com.dorritor.circle.ui.notification

import android.animation.ValueAnimator
import android.widget.RelativeLayout

/**
 * NotificationFragment: topMargin 애니메이션 갱신
 */
private class TopMarginUpdateListener(
        private val params: RelativeLayout.LayoutParams,
        private val fragment: NotificationFragment,
        private val params1: RelativeLayout.LayoutParams) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val topMargin = animation.animatedValue as Int
        // The value is used as is, so 40 sets topMargin 40.
        params.topMargin = topMargin
        // Reassigning layoutParams requests a new layout, so the changed margin is applied on
        // screen.
        fragment.ui.toolbarContainer.layoutParams = params1
    }
}
