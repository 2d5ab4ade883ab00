/*
 * Measures how long each item of a RecyclerView stays on screen and hands each finished item to
 * processItem. Visible positions are read from the layout and wrapped as ShowingItem with a start
 * time from the elapsed-realtime clock. These are kept in showingItems between calls; an item that
 * drops out of the visible range gets its on-screen duration formatted into showingTime and is
 * reported. collectVisibleItems seeds the list, onScrolled calls processVisibleItems, and
 * flushShowingItems reports everything still shown. The two lateinit callbacks must be set before
 * any item is compared or reported.
 */
package com.dorritor.circle.util

import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.data.model.ShowingItem
import helpers.RecyclerViewPositions
import helpers.RelativeTimeFormatter

class RecyclerViewItemDisplayTime<T>(
    private val recyclerView: RecyclerView,
    private val items: List<T>,
    private var showingThreshold: Int = 0,
    private val visibilityOffset: Int = 0
) {
    private var isStopped: Boolean = false
    private var isPaused: Boolean = false
    private var useLinearLayoutManager: Boolean = false
    lateinit var areItemTheSame: (left: ShowingItem<out T>, right: ShowingItem<out T>) -> Boolean
    lateinit var processItem: (ShowingItem<out T>) -> Unit
    private val showingItems = mutableListOf<ShowingItem<T>>()
    /**
     * Decides whether a still-visible item keeps its original start time. The default accepts
     * every item.
     */
    private var checkClass: (ShowingItem<out T>) -> Boolean = { true }
    /**
     * -1 means no range has been read. processVisibleItems returns early while the first position
     * stays -1.
     */
    private var firstVisiblePosition = -1
    private var lastVisiblePosition = -1

    init {
        recyclerView.n(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                processVisibleItems()
            }
        })
    }

    private fun updateVisibleRange() {
        firstVisiblePosition = RecyclerViewPositions.firstVisiblePosition(recyclerView)
        if (useLinearLayoutManager) {
            // If the manager is not linear, the method returns keeping the old last position,
            // although the first position has already been updated.
            val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            lastVisiblePosition = linearLayoutManager.n2()
        } else {
            lastVisiblePosition = RecyclerViewPositions.lastVisiblePosition(recyclerView, visibilityOffset)
        }
    }

    fun processVisibleItems(updateRange: Boolean = true) {
        val currentTime = SystemClock.elapsedRealtime()

        if (updateRange) {
            updateVisibleRange()
        }

        // Nothing is visible, so the tracked items stay as they are and nothing is reported.
        if (firstVisiblePosition == -1) {
            return
        }

        val visibleShowingItems = mutableListOf<ShowingItem<T>>()
        // The range is inclusive, and indexes past the end of items are skipped. For example,
        // first 3 and last 6 with 5 items yields positions 3 and 4.
        for (index in firstVisiblePosition..lastVisiblePosition) {
            if (index < items.size) {
                val item = items[index]
                visibleShowingItems.add(ShowingItem(item, currentTime, 0, index, showingThreshold))
            }
        }

        // Walks back to front. Each tracked item either passes its start time to the matching new
        // wrapper or, if none matches, is reported as gone.
        for (it in showingItems.indices.reversed()) {
            val stillShowingItem = showingItems[it]

            val visibleItem = visibleShowingItems.firstOrNull { areItemTheSame(stillShowingItem, it) }

            if (visibleItem != null) {
                if (checkClass(stillShowingItem)) {
                    // Keeping the old start time lets an item that stays visible accumulate
                    // duration across scrolls instead of restarting from each scroll.
                    visibleItem.startShowingTime = stillShowingItem.startShowingTime
                }
            } else {
                // The item has scrolled out of view, report how long it was shown
                if (!isStopped && !isPaused) {
                    // Duration is now minus start. For example, shown at 10,000 ms and gone at
                    // 13,500 ms gives 3,500 ms before formatting.
                    stillShowingItem.showingTime = RelativeTimeFormatter.format(currentTime - stillShowingItem.startShowingTime)
                    processItem(stillShowingItem)
                }
            }
        }

        // Replacing the list drops the departed items, so each wrapper is reported at most once.
        showingItems.clear()
        showingItems.addAll(visibleShowingItems)
    }

    fun flushShowingItems() {
        val currentTime = SystemClock.elapsedRealtime()
        // Reports every tracked item with its time so far, then empties the list so a later scroll
        // cannot report them again.
        showingItems.forEach {
            it.showingTime = RelativeTimeFormatter.format(currentTime - it.startShowingTime)
            processItem(it)
        }
        showingItems.clear()
    }

    fun collectVisibleItems() {
        // Clearing first discards the tracked items without reporting them, so start times restart
        // from now.
        showingItems.clear()

        // Checks the layout directly before the stored range is updated. A negative position
        // leaves the list empty.
        if (RecyclerViewPositions.firstVisiblePosition(recyclerView) < 0) {
            return
        }

        val startShowingTime = SystemClock.elapsedRealtime()
        updateVisibleRange()
        for (index in firstVisiblePosition..lastVisiblePosition) {
            if (index < items.size) {
                val item = items[index]
                showingItems.add(ShowingItem(item, startShowingTime, 0, index, showingThreshold))
            }
        }
    }
}
