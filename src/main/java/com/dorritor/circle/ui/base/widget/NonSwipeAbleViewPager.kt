/*
 * A ViewPager whose horizontal scrolling and touch handling are switched off while swipeLocked is
 * true, leaving page changes to code; each overridden hook defers to ViewPager only when unlocked.
 */
package com.dorritor.circle.ui.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeAbleViewPager : ViewPager {

  /**
   * Starts locked, so a new pager ignores swipes until setSwipeLocked(false) is called.
   */
  private var swipeLocked = true

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  override fun canScrollHorizontally(direction: Int): Boolean =
    when (swipeLocked) {
      true -> false
      false -> super.canScrollHorizontally(direction)
    }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
    when (swipeLocked) {
      true -> false
      false -> super.onInterceptTouchEvent(ev)
    }

  override fun onTouchEvent(ev: MotionEvent?): Boolean =
    when (swipeLocked) {
      true -> false
      false -> super.onTouchEvent(ev)
    }

  internal fun setSwipeLocked(isLocked: Boolean) {
    swipeLocked = isLocked
  }
}
