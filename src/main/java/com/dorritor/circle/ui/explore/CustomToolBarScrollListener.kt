/*
 * Turns RecyclerView scroll deltas into header visibility decisions that are applied when the
 * scroll state changes. onScrolled records whether the last delta moved forward and whether the
 * list has come back to its top. onScrollStateChanged then hides the tab header, or shows it only
 * at the top. Forward deltas above 5 px also request more items.
 */
package com.dorritor.circle.ui.explore

import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.R
import org.jetbrains.anko.dimen

abstract class CustomToolBarScrollListener : RecyclerView.OnScrollListener() {
    abstract fun onShowTabHeader()
    abstract fun onHideTabHeader()


    private var isScrollUp = false
    private var isShowTitle = false
    private var sumDy = 0

    companion object {
        private const val DISTANCE_SCROLL = 20
    }

    /**
     * Acts only on the flags left by the most recent onScrolled call.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (isScrollUp) {
            onHideTabHeader()
        } else {
            if (isShowTitle) {
                onShowTabHeader()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Reset on every callback, so only a callback that ends at the top can leave it set.
        isShowTitle = false
        sumDy += dy
        if (dy > 0 || sumDy - recyclerView.context.dimen(R.dimen.customToolBarTabTitleTextHeightMax) >= DISTANCE_SCROLL) {
//             scroll up
            isScrollUp = true
        } else {
//                scroll down
            isScrollUp = false
        }
        // For zero or backward deltas the direction is forced to false whatever the test above
        // decided, and the title is flagged only when the list cannot scroll further toward its
        // start.
        if (dy <= 0) {
            // dy<0 mean scroll down
            isScrollUp = false
            isShowTitle = !recyclerView.canScrollVertically(-1)
        }
        if (dy > 5) {
            onEventLoadMore()
        }
    }

    abstract fun onEventLoadMore()
}
