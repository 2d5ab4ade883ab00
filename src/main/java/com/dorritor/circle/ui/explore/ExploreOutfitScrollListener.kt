/*
 * Maps RecyclerView scrolling to toolbar and filter-button visibility. onScrolled records the
 * direction of the last delta and whether the list reached its top. onScrollStateChanged applies
 * that record: it hides the tab header after a forward delta and otherwise shows it, and it shows
 * the title toolbar at the top. Forward deltas above 5 px request more items.
 */
package com.dorritor.circle.ui.explore

import androidx.recyclerview.widget.RecyclerView

abstract class ExploreOutfitScrollListener : RecyclerView.OnScrollListener() {
    abstract fun onShowTabHeader()
    abstract fun onShowTitleToolBar()
    abstract fun onHideTabHeader()
    abstract fun onShowFilterButton()
    abstract fun onHideFilterButton()

    private var isScrollUp = false
    private var isShowTitle = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (isScrollUp) {
            onHideTabHeader()
        } else {
            onShowTabHeader()
        }
        if (isShowTitle) {
            onShowTitleToolBar()
        }
        // Idle shows the filter button, dragging hides it, and settling leaves it as it was.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> onShowFilterButton()
            RecyclerView.SCROLL_STATE_DRAGGING -> onHideFilterButton()
            else -> {
            }
        }

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        isShowTitle = false
        if (dy > 0) {
//             scroll up
            isScrollUp = true
        } else {
//           scroll down
            isScrollUp = false
        }
        if (dy > 5) {
            onEventLoadMore()
        }
        // Title is flagged only when a zero or backward delta leaves the list unable to scroll
        // further toward its start.
        if (dy <= 0) {
            // dy<0 mean scroll down
            isShowTitle = !recyclerView.canScrollVertically(-1)
        }

    }

    abstract fun onEventLoadMore()
}
