package com.dorritor.circle.architecture.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.OverScroller
import androidx.core.widget.NestedScrollView
import java.lang.reflect.Field
import logging.Logger

class CustomVerticalScrollView : NestedScrollView {
    constructor(context: Context) : this(context, null, android.R.attr.scrollViewStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.scrollViewStyle
    )
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Stops a running momentum scroll by reaching the scroller of
     * NestedScrollView through reflection and aborting its animation.
     */
    private fun abortScroll(scrollView: CustomVerticalScrollView) {

        try {
            // Reads the NestedScrollView field named "d" by reflection. If that name is absent in
            // the library build in use, the exception is logged and nothing is aborted.
            val OverScrollerField : Field = NestedScrollView::class.java.getDeclaredField("d")
            OverScrollerField.setAccessible(true);
            val scroller : OverScroller = OverScrollerField.get(scrollView) as OverScroller
            OverScrollerField.setAccessible(false);

            scroller?.let { mScroller ->
                if (!mScroller.isFinished) {
                    mScroller.abortAnimation()
                }
            }
        } catch (e :Exception) {
            Logger.d(e)
        }
    }

    /**
     * Aborts the scroll after a short delay so that the scroller has time to do its work.
     */
    fun postAbortScroll() {
        val view = this
        // Runs 250 ms later on the view's handler, so a fling started by the finger lift moves for
        // about that long before it is stopped.
        handler.postDelayed({
            abortScroll(view)
        }, 250)
    }


    /**
     * Posts a delayed `abortScroll` when the gesture ends with `ACTION_UP` or `ACTION_CANCEL`.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // super handles the event first so any fling starts before the abort is scheduled; its
        // return value is passed through unchanged.
        val returnValue = super.onTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                postAbortScroll()
            }
        }

        return returnValue
    }
}
