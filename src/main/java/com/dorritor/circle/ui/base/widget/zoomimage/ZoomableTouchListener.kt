package com.dorritor.circle.ui.base.widget.zoomimage

import android.app.Activity
import android.graphics.Bitmap
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Pinch-zooms [target] in place while two fingers are down and springs it back on release; taps
 * go to [tapListener]. [zoomListener] hears when a zoom starts and ends. [bitmap] is what the view
 * shows; the view itself is scaled, so it is not needed to draw the zoom.
 */
internal class ZoomableTouchListener(
    activity: Activity,
    private val target: View,
    @Suppress("unused") private val bitmap: Bitmap?,
    private val zoomListener: ZoomListener?,
    private val tapListener: TapListener?,
) : View.OnTouchListener {
    private var zooming = false
    private var scale = 1f

    private val tapDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            tapListener?.onSingleTap(target)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            tapListener?.onDoubleTap(target)
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(activity, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            zooming = true
            target.pivotX = detector.focusX
            target.pivotY = detector.focusY
            zoomListener?.onViewStartedZooming(target)
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Never smaller than the view itself, at most five times its size.
            scale = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            target.scaleX = scale
            target.scaleY = scale
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!zooming) tapDetector.onTouchEvent(event)
        val action = event.actionMasked
        if (zooming && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            zooming = false
            scale = 1f
            target.animate().scaleX(1f).scaleY(1f).start()
            zoomListener?.onViewEndedZooming(target)
        }
        return true
    }

    companion object {
        private const val MAX_SCALE = 5f
    }
}
