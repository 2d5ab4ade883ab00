/*
 * Sets up touch handling for one view in builder style. The target, bitmap and listeners are set
 * first. Then register() installs a ZoomableTouchListener built from them, or unRegister()
 * installs a plain handler that only forwards taps to tapListener. register() marks the builder
 * disposed, after which the listener setters, register() and unRegister() throw
 * IllegalStateException, while target() and bitmapTarget() stay callable.
 */
package com.dorritor.circle.ui.base.widget.zoomimage

import android.app.Activity
import android.graphics.Bitmap
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

internal class ZoomImage(private val activity: Activity?) {
    private val gestureDetector: GestureDetector
    private var targetView: View? = null
    private var bitmap: Bitmap? = null
    private var zoomListener: ZoomListener? = null
    private var tapListener: TapListener? = null
    private var disposed: Boolean = false
    internal fun target(target: View): ZoomImage {
        this.targetView = target
        return this
    }

    internal fun bitmapTarget(bitmap: Bitmap?): ZoomImage {
        this.bitmap = bitmap
        return this
    }

    internal fun zoomListener(listener: ZoomListener): ZoomImage {
        checkNotDisposed()
        zoomListener = listener
        return this
    }

    internal fun tapListener(listener: TapListener): ZoomImage {
        checkNotDisposed()
        tapListener = listener
        return this
    }

    internal fun register() {
        checkNotDisposed()
        if (activity == null)
            throw IllegalArgumentException("Activity must not be null")
        val targetView = targetView
        if (targetView == null)
            throw IllegalArgumentException("Target view must not be null")

        // Current values are passed here once, so listeners or a bitmap set later do not reach the
        // installed touch listener.
        targetView.setOnTouchListener(
            ZoomableTouchListener(activity, targetView, bitmap, zoomListener, tapListener)
        )
        // This is set only after installation succeeds, so an exception above leaves the builder
        // usable.
        disposed = true
    }

    /**
     * Passing false after a successful register() throws, because unRegister() also checks the
     * disposed flag.
     */
    internal fun zoomOutfitItem(needZoom: Boolean = true) {
        if (needZoom)
            register()
        else
            unRegister()
    }

    internal fun unRegister() {
        // Unlike register(), this leaves disposed false, so it can be repeated and can be followed
        // by register().
        checkNotDisposed()
        if (activity == null)
            throw IllegalArgumentException("Activity must not be null")
        if (targetView == null)
            throw IllegalArgumentException("Target view must not be null")

        // Without zooming, touches only feed the tap detector
        targetView?.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    private fun checkNotDisposed() {
        if (disposed)
            throw IllegalStateException("Builder already disposed")
    }

    /**
     * The tap callbacks read targetView and tapListener when the tap happens, not when the
     * detector is built, and they consume the event even if no listener is set.
     */
    init {
        gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (targetView != null && tapListener != null) {
                    tapListener?.onSingleTap(targetView!!)
                }
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (targetView != null && tapListener != null) {
                    tapListener?.onDoubleTap(targetView!!)
                }
                return true
            }
        })
    }
}
