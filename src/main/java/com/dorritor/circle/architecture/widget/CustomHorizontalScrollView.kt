package com.dorritor.circle.architecture.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import android.widget.OverScroller
import java.lang.reflect.Field
import logging.Logger

class CustomHorizontalScrollView : HorizontalScrollView {

    constructor(context: Context) : this(context, null, android.R.attr.horizontalScrollViewStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.horizontalScrollViewStyle
    )
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Stops a running momentum scroll by reaching the private `mScroller` of
     * HorizontalScrollView through reflection and aborting its animation.
     */
    private fun abortScroll(scrollView: HorizontalScrollView) {

        try {
            // Reads HorizontalScrollView's private mScroller by reflection. If the field is absent
            // or inaccessible, the exception is logged and the scroll continues.
            val OverScrollerField : Field = HorizontalScrollView::class.java.getDeclaredField("mScroller")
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
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // super handles the event first so any fling starts before the abort is scheduled; its
        // return value is passed through unchanged.
        val returnValue = super.onTouchEvent(ev)

        if (ev?.action == MotionEvent.ACTION_CANCEL || ev?.action == MotionEvent.ACTION_UP) {
            postAbortScroll()
        }

        return returnValue;
    }

}
