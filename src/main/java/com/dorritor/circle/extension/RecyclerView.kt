/*
 * Extends RecyclerView with position queries and callback helpers. The first-visible query asks
 * the layout manager directly. The last-visible and last-complete queries walk attached children
 * from the end, comparing each child's on-screen position with the screen height minus
 * tabBarHeight, and return that child's layout position or NO_POSITION. The other helpers run an
 * action once after the next layout pass and call a load-more callback on downward scrolls.
 */
package com.dorritor.circle.extension

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

fun RecyclerView.findFirstVisibleItemPosition(): Int = when (val layoutManager = this.layoutManager) {
    is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
    is StaggeredGridLayoutManager -> {
        val lastPositions: IntArray? = layoutManager.findFirstVisibleItemPositions(null)
        if (lastPositions == null) {
            RecyclerView.NO_POSITION
        } else {
            // A staggered grid reports one position per span. The smallest is taken, but if it is
            // NO_POSITION the largest is used instead.
            val minPosition = lastPositions.min()
            if (minPosition == RecyclerView.NO_POSITION) {
                lastPositions.max()
            } else {
                minPosition
            }
        }
    }
    is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
    else -> RecyclerView.NO_POSITION
}

fun RecyclerView.findLastVisibleItemPosition(tabBarHeight: Int = 0): Int {
    when (val layoutManager = this.layoutManager) {
        is LinearLayoutManager -> {
            // Starts at childCount, where getChildAt gives null and the check skips it. It then
            // walks down, so the first match is the last attached child whose top lies above the
            // cutoff.
            for (i in this.childCount downTo 0) {
                val view = this.getChildAt(i)
                if (view != null && isYLessThanScreenHeight(view, tabBarHeight)) {
                    return this.getChildLayoutPosition(view)
                }
            }
        }
        is StaggeredGridLayoutManager -> {
            for (i in this.childCount downTo 0) {
                val view = this.getChildAt(i)
                if (view != null && isYLessThanScreenHeight(view, tabBarHeight)) {
                    return this.getChildLayoutPosition(view)
                }
            }
        }
        is GridLayoutManager -> {
            for (i in this.childCount downTo 0) {
                val view = this.getChildAt(i)
                if (view != null && isYLessThanScreenHeight(view, tabBarHeight)) {
                    return this.getChildLayoutPosition(view)
                }
            }
        }
        else -> return RecyclerView.NO_POSITION
    }
    return RecyclerView.NO_POSITION
}

fun RecyclerView.findLastCompleteScrollItemPosition(tabBarHeight: Int = 0): Int {
    for (i in this.childCount downTo 0) {
        val view = this.getChildAt(i)
        // Same backward walk, but the child's bottom edge must also fit above the cutoff.
        if (view != null && isEndYLessThanScreenHeight(view, tabBarHeight)) {
            return this.getChildLayoutPosition(view)
        }
    }
    return RecyclerView.NO_POSITION
}

fun RecyclerView.doAfterNotifyComplete(action: () -> Unit) {
    // The listener removes itself after running the action, so the action runs once, on the next
    // global layout pass.
    this.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
          action.invoke()
          this@doAfterNotifyComplete.viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    })
}

/**
 * Passing a lambda selects this extension, while passing an OnScrollListener still reaches
 * RecyclerView's own method.
 */
fun RecyclerView.addOnScrollListener(onLoadMore: () -> Unit = {}) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Fires on every scroll callback that moves more than 5 pixels downward, so a single
            // gesture can call onLoadMore many times.
            if (dy > 5) {
                onLoadMore()
            }
        }
    })
}

/**
 * True when the view's top edge lies above the bottom of the screen less tabBarHeight.
 */
private fun isYLessThanScreenHeight(view: View, tabBarHeight: Int): Boolean {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return location[1] < view.context.getScreenHeight() - tabBarHeight
}

/**
 * True when the view's bottom edge lies within the screen less tabBarHeight.
 */
private fun isEndYLessThanScreenHeight(view: View, tabBarHeight: Int): Boolean {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return location[1] + view.height <= view.context.getScreenHeight() - tabBarHeight
}
