/*
 * Runs a subclass callback once when a downward scroll makes one threshold position the last
 * visible item. Each scroll event reads that position from the layout manager given at
 * construction and compares it with the threshold. A flag latches, so the callback does not repeat
 * until the position moves off the threshold.
 */
package com.dorritor.circle.architecture.ui.explore

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class AnonymousBlockScrollListener : RecyclerView.OnScrollListener {
    private val layoutManager: RecyclerView.LayoutManager
    private var anonymousUserMaxIndex: Int = 29
    private var isInterceptedAnonymousUserAction: Boolean = false

    constructor(layoutManager: StaggeredGridLayoutManager) {
        this.layoutManager = layoutManager
    }

    constructor(layoutManager: GridLayoutManager) {
        this.layoutManager = layoutManager
    }

    constructor(layoutManager: LinearLayoutManager) {
        this.layoutManager = layoutManager
    }

    /**
     * Returns the largest of the per-span last positions; an empty array gives 0.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    /**
     * Recomputes from 29 on each call so repeated calls don't accumulate: both extras shown gives
     * 31. The latch is left as it is.
     */
    fun resetAnonymousUserMaxIndex(isRecommendUserShow: Boolean, isStylingTipShow: Boolean) {
        anonymousUserMaxIndex = 29
        if (isRecommendUserShow) anonymousUserMaxIndex++
        if (isStylingTipShow) anonymousUserMaxIndex++
    }

    abstract fun onTriggerAnonymousUserBlock()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                // get maximum element within the list
                lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
            }
            is GridLayoutManager -> {
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            }
        }

        // Only an exact match while moving down (dy > 0) fires, and only if not already latched.
        if (lastVisibleItemPosition == anonymousUserMaxIndex && dy > 0 && !isInterceptedAnonymousUserAction) {
            onTriggerAnonymousUserBlock()
            isInterceptedAnonymousUserAction = true
        } else if (lastVisibleItemPosition > anonymousUserMaxIndex || lastVisibleItemPosition < anonymousUserMaxIndex) {
            isInterceptedAnonymousUserAction = false
        }
    }
}
