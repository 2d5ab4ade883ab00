/*
 * Routes the layout's touch events through a GestureDetectorCompat and turns confirmed single taps
 * and double taps into calls to handlers that callers replace with setOnSingleTap and
 * setOnDoubleTap; until then both handlers do nothing. Events the detector doesn't consume fall
 * through to normal ConstraintLayout handling.
 */
package com.dorritor.circle.architecture.widget.itemcard

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat

class GestureSupportConstraintLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  private val gestureListener = GestureListener()

  private val gestureDetector =
    GestureDetectorCompat(context, gestureListener)

  private var singleTapHandler: (MotionEvent) -> Unit = { ignoreSingleTap(it) }
  private var doubleTapHandler: (MotionEvent) -> Unit = { ignoreDoubleTap(it) }

  init {
    // The inner listener also acts as the double-tap listener, which is what delivers onDoubleTap
    // and onSingleTapConfirmed.
    gestureDetector.setOnDoubleTapListener(gestureListener)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (gestureDetector.onTouchEvent(event)) {
      return true
    }

    return super.onTouchEvent(event)
  }

  fun setOnDoubleTap(doubleTap: (MotionEvent) -> Unit) {
    doubleTapHandler = doubleTap
  }

  fun setOnSingleTap(singleTap: (MotionEvent) -> Unit) {
    singleTapHandler = singleTap
  }

  private fun ignoreSingleTap(event: MotionEvent) {
  }

  private fun ignoreDoubleTap(event: MotionEvent) {
  }

  inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
      // The pressed state is held only while the handler runs, so pressed visuals show for the tap
      // and then clear.
      isPressed = true
      singleTapHandler(event)
      isPressed = false
      return true
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
      doubleTapHandler.invoke(event)
      return true
    }

    /**
     * Claiming the down event makes the detector report it as handled, so this view keeps
     * receiving the rest of the gesture.
     */
    override fun onDown(e: MotionEvent): Boolean {
      return true
    }
  }
}
