/*
 * Supplies the list rows for a paged follower grid. Loaded followers become FollowerItem rows
 * bound to the shared FollowViewModel. Empty and failure states both become a FollowerEmptyItem,
 * and placeholder and loading states share one spinner layout.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.followers

import com.dorritor.circle.R
import app.ui.list.GridSpanItem
import com.dorritor.circle.architecture.ui.paging.PagingItemFactory
import com.dorritor.circle.architecture.ui.paging.PagingStatusEmpty
import com.dorritor.circle.architecture.ui.paging.PagingStatusFailure
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.FollowerBusinessModel
import com.xwray.groupie.Item

class FollowPagingItemFactory(
    private val viewModel: FollowViewModel,
    contentSpanCount: Int
) : PagingItemFactory<FollowerBusinessModel> {
    // Column count of grid. 1 mean no span
    override val spanCount = contentSpanCount
    override fun createContentItem(content: FollowerBusinessModel): Item<*> =
        FollowerItem(content, viewModel)

    override fun createPlaceHolderItem(): Item<*> =
        GridSpanItem(R.layout.common_loading_layout)

    /**
     * A null status passes a null title, not an empty one.
     */
    override fun createEmptyItem(status: PagingStatusEmpty?) =
        FollowerEmptyItem(status?.title)

    /**
     * Failures reuse the empty-state row and show the failure message where an empty state shows
     * its title.
     */
    override fun createFailureItem(status: PagingStatusFailure) =
        FollowerEmptyItem(status.msg)

    override fun createLoadingItem() = GridSpanItem(R.layout.common_loading_layout)
}
