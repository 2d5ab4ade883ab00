/*
 * Hooks HomeFollowingFragment into paged scrolling: near the end of the list it asks the
 * fragment's view model for the next feed chunk by cursor, and on every scroll it triggers the
 * fragment's view logging before the base listener's own handling.
 */
package com.dorritor.circle.architecture.ui.following

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener

class ScrollListener(
    layoutManager: LinearLayoutManager,
    private val fragment: HomeFollowingFragment
) :
    InfiniteScrollListener(layoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        // Nothing is requested once the fragment reports no more items, so paging stops at the end
        // of the feed.
        if (fragment.hasMoreItems) {
            fragment.pageNumber = 2
            fragment.mHomeFollowingViewModel.requestFeedByUserId(fragment.nextCursor)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.feedOutfits.size > 0) {
            fragment.dispatchContentInteraction(recyclerView)
        } else {
            // No feed items yet: log the suggestion sections instead
            fragment.dispatchSuggestionLogs(recyclerView)
        }

        super.onScrolled(recyclerView, dx, dy)
    }
}
