/*
 * Shows a paged list in a RecyclerView grid through one Groupie Section. The Section's body holds
 * the content items, and its header, footer and placeholder slots show loading, empty, failure or
 * extra items. Callers supply data through updateContents and updateHeader. They drive everything
 * around the data through notifyStatusChanged, which records the latest status and hands off to a
 * private helper for each status type. setupRecyclerView wires up the adapter, a grid layout
 * manager and a scroll listener that requests the next page only while hasNextPage is true, and it
 * must run before any refresh or reload status because those use the lateinit scroll listener.
 */
package com.dorritor.circle.architecture.ui.paging

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section

class PagingAdapter<T>(
    private val pagingItemFactory: PagingItemFactory<T>,
    internal var loadMore: (pageNum: Int) -> Unit,
    internal var handleContentInteraction: ((RecyclerView) -> Unit)? = null,
) : GroupAdapter<GroupieViewHolder>() {
    private val itemsSection = Section()
    private lateinit var infiniteScrollListener: InfiniteScrollListener
    private var contentItems: List<Item<*>> = emptyList()
    private var headerItem: Item<*>? = null
    /**
     * Set by the caller; it decides both whether more pages are requested and whether the
     * factory's content footer is appended.
     */
    var hasNextPage: Boolean = false
    /**
     * Last applied status, read so that a finish-loading arriving after a failure can be ignored.
     */
    private var pagingStatus: PagingStatus? = null

    init {
        // The grid column count comes from the factory, and the default layout manager in
        // setupRecyclerView reuses it.
        setSpanCount(pagingItemFactory.spanCount)
        add(itemsSection)
    }

    fun setupRecyclerView(
        recyclerView: RecyclerView,
        layoutManager: GridLayoutManager = GridLayoutManager(recyclerView.context, this.spanCount)
    ) {
        recyclerView.adapter = this
        recyclerView.layoutManager = layoutManager
        layoutManager.spanSizeLookup = spanSizeLookup
        infiniteScrollListener = object : InfiniteScrollListener(layoutManager) {
            override fun onLoadMore(
                currentPage: Int,
                totalItemsCount: Int,
                view: RecyclerView
            ) {
                // The listener's page counter is passed on plus one, so a reported page 2 requests
                // page 3.
                if (hasNextPage) {
                    loadMore(currentPage + 1)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll, after the base listener's own bookkeeping.
                handleContentInteraction?.invoke(recyclerView)
            }
        }
        recyclerView.addOnScrollListener(infiniteScrollListener)
    }

    /**
     * @param contents Content items to be added
     * @param detectMoves whether or not to track changes on the contents.
     */
    fun updateContents(contents: List<T>, detectMoves: Boolean = true) {
        // The whole list is rebuilt on each call, so callers pass all loaded items, not just the
        // newest page; an empty list switches to the empty state.
        this.contentItems = contents.map { pagingItemFactory.createContentItem(it) }
        notifyStatusChanged(
            if (this.contentItems.isNotEmpty())
                PagingStatusDisplay(detectMoves) else PagingStatusEmpty()
        )
    }

    fun updateHeader(contents: T) {
        headerItem = pagingItemFactory.createContentHeader(contents)
        // If the factory returns null, any earlier header stays in place.
        headerItem?.let { itemsSection.setHeader(it) }
    }

    fun notifyStatusChanged(status: PagingStatus, showEmpty: Boolean = true) {
        // Keeps a failure footer on screen when loading finishes after the failure was reported.
        if (status is PagingStatusFinishLoading && pagingStatus is PagingStatusFailure) {
            return
        }
        pagingStatus = status
        when (status) {
            is PagingStatusLoading -> showLoadingItem()
            is PagingStatusRefreshLoading -> refreshItems()
            is PagingStatusReload -> reloadItems()
            is PagingStatusFinishLoading -> removeLoadingItem()
            is PagingStatusDisplay -> {
                updateItems(status.detectMoves)
            }
            is PagingStatusEmpty -> showEmptyItem(status)
            is PagingStatusFailure -> {
               // With showEmpty false, the failure footer is shown. Otherwise the failure turns
               // into the empty state only when there is no content, and with content present the
               // status is recorded but the screen is unchanged.
               if (!showEmpty) {
                   showFailureItem(status)
               } else if (isEmpty()) {
                   pagingStatus = PagingStatusEmpty()
                   showEmptyItem()
               }
            }
        }
    }

    private fun showLoadingItem() {
        // The loading footer appears only while there is no content, so loading later pages adds
        // no footer.
        if (isEmpty()) itemsSection.setFooter(pagingItemFactory.createLoadingItem())
    }

    private fun refreshItems() {
        // Throws UninitializedPropertyAccessException if setupRecyclerView has not run.
        infiniteScrollListener.resetState()
        itemsSection.removeHeader()
        itemsSection.removeFooter()
        // Old items are removed before the list is cleared, and the loading footer then shows
        // because the list is now empty.
        itemsSection.removeAll(this.contentItems)
        contentItems = emptyList()
        itemsSection.update(contentItems)
        showLoadingItem()
    }

    private fun reloadItems() {
        // Unlike refresh, the content items stay; only the header and footer go.
        infiniteScrollListener.resetState()
        itemsSection.removeHeader()
        itemsSection.removeFooter()
    }

    /**
     * Fills one row with spanCount placeholders, for example 3 in a three-column grid.
     */
    private fun showPlaceHolderItem() {
        val itemList = mutableListOf<Item<*>>()
        (1..pagingItemFactory.spanCount).forEach { _ ->
            itemList += pagingItemFactory.createPlaceHolderItem()
        }
        val group = Section(itemList)
        itemsSection.setPlaceholder(group)
    }

    private fun removeLoadingItem() {
        itemsSection.removeFooter()
    }

    private fun updateItems(detectMoves: Boolean) {
        // The loading footer and any placeholder are cleared before the content is applied.
        itemsSection.removeFooter()
        itemsSection.removePlaceholder()

        val footerItem = pagingItemFactory.createContentFooter()
        // The factory footer is appended only on the last page; with 20 items and hasNextPage
        // false, the section receives 21.
        if (footerItem != null && !hasNextPage) {
            val list = contentItems.toMutableList().apply { add(footerItem) }
            itemsSection.update(list, detectMoves)
        } else {
            itemsSection.update(contentItems, detectMoves)
        }
    }

    private fun showEmptyItem(status: PagingStatusEmpty? = null) {
        itemsSection.removeHeader()
        itemsSection.removeFooter()
        itemsSection.removePlaceholder()
        // Any content is dropped so the empty item stands alone.
        if (!isEmpty()) contentItems = emptyList()
        itemsSection.update(contentItems)
        itemsSection.setFooter(pagingItemFactory.createEmptyItem(status))
    }

    private fun showFailureItem(status: PagingStatusFailure) {
        itemsSection.removePlaceholder()
        itemsSection.removeHeader()
        itemsSection.removeFooter()
        itemsSection.setFooter(pagingItemFactory.createFailureItem(status))
    }

    /**
     * Counts only content items, not the header, footer or placeholder.
     */
    fun isEmpty(): Boolean = contentItems.isEmpty()

}
