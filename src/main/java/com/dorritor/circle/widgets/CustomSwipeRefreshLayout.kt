/*
 * Swipe-to-refresh container that intercepts only a downward vertical drag, and only while the
 * registered nested list cannot scroll further up. Down events and mostly horizontal moves are
 * left to the children.
 */
package com.dorritor.circle.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 横向滑动时不拦截事件，只有嵌套列表位于顶部且向下拉时才交给刷新处理
 */
class CustomSwipeRefreshLayout : SwipeRefreshLayout {

    private var downX = 0f
    private var downY = 0f

    private var nestedRecyclerView: RecyclerView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y

                // Down is never intercepted, so the children get the gesture; only its start point
                // is kept for the move checks.
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val factorX = Math.abs(event.x - downX)
                val factorY = Math.abs(event.y - downY)
                // A move wider than it is tall, for example dx 40 and dy 10, stays with the
                // children; equal distances fall through to the refresh check.
                if (factorX > factorY) {
                    return false
                }

                nestedRecyclerView?.let {
                    if (!it.canScrollVertically(-1) && event.y - downY > 0) {
                        return super.onInterceptTouchEvent(event)
                    }
                }
            }
        }
        return false
    }

    fun setNestedRecyclerView(recyclerView: RecyclerView) {
        nestedRecyclerView = recyclerView
    }

}
