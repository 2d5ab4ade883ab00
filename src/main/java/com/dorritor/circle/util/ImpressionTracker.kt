package com.dorritor.circle.util

import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.data.model.ShowingItem

/**
 * Measures how long each row of [recyclerView] (backed by [items]) stays on screen while tracking
 * runs, and hands each finished showing to processItem: when the row scrolls away, or when
 * tracking is paused or stopped.
 */
class ImpressionTracker<T>(private val recyclerView: RecyclerView, private val items: List<T>) {

    private var areItemTheSame: (ShowingItem<T>, ShowingItem<T>) -> Boolean = { a, b -> a.item == b.item }
    private var processItem: (ShowingItem<T>) -> Unit = {}
    private val showingItems = mutableListOf<ShowingItem<T>>()
    private var isRunning = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (isRunning) update()
        }
    }

    init {
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun setAreItemTheSame(check: (ShowingItem<T>, ShowingItem<T>) -> Boolean) {
        areItemTheSame = check
    }

    fun setProcessItem(process: (ShowingItem<T>) -> Unit) {
        processItem = process
    }

    /** Starts (or resumes) tracking with the rows visible now. */
    fun start() {
        isRunning = true
        update()
    }

    /** Reports the rows on screen as ended and waits for start. */
    fun pause() {
        flush()
        isRunning = false
    }

    fun stop() = pause()

    /** Forgets the rows being timed without reporting them, e.g. after the list was replaced. */
    fun reset() {
        showingItems.clear()
        if (isRunning) update()
    }

    private fun update() {
        val now = SystemClock.elapsedRealtime()
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        val visible = mutableListOf<ShowingItem<T>>()
        if (first >= 0) {
            for (position in first..minOf(last, items.size - 1)) {
                visible.add(ShowingItem(items[position], now, 0, position))
            }
        }
        // Rows still on screen keep their start time; rows gone from the screen are reported.
        showingItems.forEach { shown ->
            val still = visible.firstOrNull { areItemTheSame(shown, it) }
            if (still != null) still.startShowingTime = shown.startShowingTime else report(shown, now)
        }
        showingItems.clear()
        showingItems.addAll(visible)
    }

    private fun flush() {
        if (!isRunning) return
        val now = SystemClock.elapsedRealtime()
        showingItems.forEach { report(it, now) }
        showingItems.clear()
    }

    private fun report(item: ShowingItem<T>, now: Long) {
        item.showingTime = (now - item.startShowingTime).toInt()
        processItem(item)
    }
}
