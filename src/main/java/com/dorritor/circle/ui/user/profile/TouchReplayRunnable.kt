/*
 * Feeds the saved touch event to the profile's RecyclerView and then clears it, unless the event
 * was a move.
 */
package com.dorritor.circle.ui.user.profile

import android.view.MotionEvent

class TouchReplayRunnable(private val event: MotionEvent, private val listener: AppBarOffsetListener) : Runnable {
  override fun run() {
    if (event.action != MotionEvent.ACTION_MOVE) {
      listener.fragment.ui.recyclerView.onTouchEvent(event)
      listener.fragment.ui.lastTouchEvent = null
    }
  }
}
