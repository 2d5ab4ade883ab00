/*
 * Gives a view a press highlight: a fade-in on touch down and a fade-out when the finger leaves
 * the view, lifts, or the gesture is cancelled. The touch listener consumes every event, so the
 * view's clicks come only from performClickIfTap, which runs on a lift that is still highlighted.
 * A static counter on MainActivity rises on each down and falls on each up or cancel, which lets
 * the click check tell whether another view is still pressed.
 */
package com.dorritor.circle.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.fastretailing.renleria.R
import com.dorritor.circle.ui.main.MainActivity

class EnableHighLightView(
    private val view: View,
    private var highlighted: Boolean = false,
    hideKeyBoardOnClick: () -> Unit = {}
) {
    companion object {}

    init {
        // Both animations are loaded once and reused for every touch on this view.
        val highLightSelectIn = AnimationUtils.loadAnimation(view.context, R.anim.high_light_fade_in)
        val highLightSelectOut = AnimationUtils.loadAnimation(view.context, R.anim.high_light_fade_out)
        view.setOnTouchListener { v, event ->
            hideKeyBoardOnClick()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    highlighted = true
                    MainActivity.touchingViewCount++
                    v.startAnimation(highLightSelectIn)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Fade out once the finger leaves the view bounds
                    if (highlighted &&
                        (event.x < 0 || event.x > view.width ||
                        event.y < 0 || event.y > view.height)
                    ) {
                        // With the flag cleared, the later UP neither fades out again nor clicks.
                        highlighted = false
                        v.startAnimation(highLightSelectOut)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Decrements on every UP, even after the finger was dragged out of bounds,
                    // which balances the increment made on DOWN.
                    MainActivity.touchingViewCount--
                    if (highlighted) {
                        v.startAnimation(highLightSelectOut)
                        performClickIfTap(event, v)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    highlighted = false
                    MainActivity.touchingViewCount--
                    v.startAnimation(highLightSelectOut)
                }
            }
            // Returning true consumes the event, so the view's default click handling never runs.
            true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun performClickIfTap(event: MotionEvent, view: View) {
        // A tap shorter than 200 ms clicks here, and the check below is then skipped for this
        // UP.
        if (event.action == MotionEvent.ACTION_UP) {
            // Press length is eventTime minus downTime. For example, down at 1000 ms and up at
            // 1150 ms gives 150, which clicks.
            val tapTimeoutMilli = (event.eventTime - event.downTime)
            if (tapTimeoutMilli < 200) {
                view.performClick()
                return
            }
        }
        // With no other view still touched the click fires whatever the press length.
        if (MainActivity.touchingViewCount == 0) {
            view.performClick()
        }
    }
}
