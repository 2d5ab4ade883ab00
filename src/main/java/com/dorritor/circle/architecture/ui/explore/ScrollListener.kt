/*
 * Connects a grid RecyclerView's infinite scrolling to ExploreGalroLioFragment. Load-more
 * callbacks go to the fragment's view model, and every scroll is also reported to two fragment
 * hooks.
 */
package com.dorritor.circle.architecture.ui.explore

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener

class ScrollListener(
    manager: GridLayoutManager,
    private val fragment: ExploreGalroLioFragment
) : InfiniteScrollListener(manager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        // Requests the next page only while the view model still allows loading more
        ExploreGalroLioFragment.getViewModelOf(fragment).apply {
            if (canLoadMore())
                // Asks for the page after the one the base listener reports, so page 2 loads page
                // 3, using the fragment's current load-more parameter.
                loadMore(fragment.loadMoreParam(), page + 1)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Base class handling runs first, then both fragment scroll hooks on every scroll event.
        super.onScrolled(recyclerView, dx, dy)
        ExploreGalroLioFragment.onScrolled(fragment)
        ExploreGalroLioFragment.onContentScrolled(fragment, recyclerView)
    }
}
