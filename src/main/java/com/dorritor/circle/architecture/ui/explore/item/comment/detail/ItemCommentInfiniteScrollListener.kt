/*
 * Pages the comment detail list and toggles its divider: when the base listener asks for more, it
 * loads page + 1 only if the fragment's view model reports a next page, and on every scroll it
 * shows the fragment's line view only while the estimated offset is above zero.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment.detail

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener

internal class ItemCommentInfiniteScrollListener(
    layoutManager: LinearLayoutManager,
    private val fragment: ItemCommentDetailFragment
) : InfiniteScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemCount: Int, view: RecyclerView) {
        if (fragment.viewModel.hasNextPage()) {
            fragment.viewModel.loadCommentDetail(
                fragment.commentId,
                page + 1,
                fragment.isCommentOnly
            )
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        fragment.getScrollOffset(recyclerView)?.let {
            fragment.binding.lineView.setVisibility(if (it > 0) View.VISIBLE else View.GONE)
        }
    }
}
