/*
 * Measures how long each RecyclerView item stays on screen and reports an item once it leaves.
 * Every scroll calls trackItems, which rebuilds the visible-position window. Items still shown
 * keep their start times, and items that disappeared go to processItem with their showing time.
 * areItemTheSame and processItem must be assigned before the first scroll or call, or their
 * lateinit access throws. flushShowingItems reports everything still shown, and resetTracking
 * restarts the timers without reporting.
 */
package ui.common

import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.toSeconds
import app.extensions.findFirstVisiblePosition
import app.extensions.findMatchingChildPositionInLayout
import com.dorritor.circle.data.model.ShowingItem

/**
 * Tracks visible items in a RecyclerView and manages their show/hide states.
 *
 * @param recyclerView The RecyclerView to track visible items in
 * @param items The list of items that can be displayed in the RecyclerView
 */
class ItemVisibilityTracker(
    private val recyclerView: RecyclerView,
    private val items: List<Any>,
    private var screenId: Int = 0,
    private val threshold : Int = 0
) {

    private var paused = false
    private var detached = false
    private val showingItems: MutableList<ShowingItem<Any>> = mutableListOf()
    /**
     * The default keeps each surviving item's original start time, so its showing time spans the
     * whole visible stretch.
     */
    private var shouldKeepStartTime: (ShowingItem<Any>) -> Boolean = ::alwaysTrue

    companion object {
        private fun alwaysTrue(showingItem: ShowingItem<Any>): Boolean = true
    }
    private var firstVisiblePosition = -1
    private var lastVisiblePosition = -1
    private var lastVisibleMode: Boolean = false


    lateinit var areItemTheSame: (ShowingItem<Any>, ShowingItem<Any>) -> Boolean
    lateinit var processItem: (ShowingItem<Any>) -> Unit

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                trackItems()
            }
        })
    }

    private fun updateVisibleRange() {
        firstVisiblePosition = recyclerView.findFirstVisiblePosition()
        if (lastVisibleMode) {
            val lm = recyclerView.layoutManager
            val llm = lm as? LinearLayoutManager
            if (llm != null)
                lastVisiblePosition = llm.findLastVisibleItemPosition()
        } else {
            // threshold is passed through to choose the last child position that counts as
            // visible.
            lastVisiblePosition =
                recyclerView.findMatchingChildPositionInLayout(threshold)
        }
    }

    fun trackItems(updateRange: Boolean = true) {
        val currentTime = SystemClock.elapsedRealtime()
        if (updateRange) {
            updateVisibleRange()
        }
        // With no visible item (-1) the method returns early and showingItems stays as it was.
        if (firstVisiblePosition == -1) return
        val currentlyVisibleItems = mutableListOf<ShowingItem<Any>>()
        // Positions at or beyond items.size are skipped, and a range whose end is below its start
        // yields nothing.
        IntRange(firstVisiblePosition, lastVisiblePosition).map { position ->
            if (position < items.size) {
                currentlyVisibleItems.add(
                    ShowingItem(
                        items[position],
                        currentTime,
                        0,
                        position,
                        screenId
                    )
                )
            }
        }
        // A matched old item hands its start time to the new entry, and an unmatched one has left
        // view and is reported; e.g. a start of 10000 ms and a current time of 13500 ms give 3500
        // ms, converted by toSeconds.
        for (i in showingItems.size - 1 downTo 0) {
            val item = showingItems[i]
            val newItem = currentlyVisibleItems.firstOrNull { areItemTheSame(item, it) }
            if (newItem != null) {
                if (shouldKeepStartTime(item)) {
                    newItem.startShowingTime = item.startShowingTime
                }
            } else if (!detached && !paused) {
                item.showingTime = (currentTime - item.startShowingTime).toSeconds()
                processItem(item)
            }
        }
        // Only the current window survives, so trackItems reports each departed item at most once.
        showingItems.clear()
        showingItems.addAll(currentlyVisibleItems)
    }


    /**
     * Reports every tracked item even when paused or detached, then forgets them.
     */
    fun flushShowingItems() {
        val currentTime = SystemClock.elapsedRealtime()
        showingItems.forEach { item ->
            item.showingTime = (currentTime - item.startShowingTime).toSeconds()
            processItem(item)
        }
        showingItems.clear()
    }


    /**
     * Drops tracked items without reporting them and restarts every visible one at the current
     * time.
     */
    fun resetTracking() {
        showingItems.clear()
        if (recyclerView.findFirstVisiblePosition() >= 0) {
            val currentTime = SystemClock.elapsedRealtime()
            updateVisibleRange()
            IntRange(firstVisiblePosition, lastVisiblePosition).map { position ->
                if (position < items.size) {
                    showingItems.add(
                        ShowingItem(items[position], currentTime, 0, position, screenId)
                    )
                }
            }
        }
    }
}
