/*
 * Adapts the generic endless-scroll listener to the For You grid by sending load-more callbacks to
 * the owning item's view model.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener as EndlessScrollListener

/*无限滚动加载*/
class InfiniteScrollListener(
    manager: GridLayoutManager,
    private val item: PopularBodyItem
) : EndlessScrollListener(manager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        with(item.viewModel) {
            if (isPagingHit) {
                pageNumber = 2
                // Requests only while isPagingHit is set, asking for the page after the one the
                // base listener reports and setting pageNumber to 2.
                requestOutfitList(page + 1)
            }
        }
    }
}
