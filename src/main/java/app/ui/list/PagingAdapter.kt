/*
 * Shows one paged list inside a single Section, using its header and footer slots for loading,
 * empty, failure and end rows. Callers push statuses through applyStatus, or push raw content
 * through setItems, which builds items with the ItemCreator and then applies a loaded or empty
 * status. attachToRecyclerView must run before any status that resets paging, because it sets up
 * the scroll listener that calls loadMore.
 */
package app.ui.list

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section

class PagingAdapter(
    private val pagingItemFactory: ItemCreator<*>,
    private var loadMore: (Int) -> Unit,
    private var onScrolled: ((RecyclerView) -> Unit)? = null
) : GroupAdapter<GroupieViewHolder>() {

    private val adapter = Section()

    /**
     * This is set only by attachToRecyclerView, so a PagingState or PagingStatusCleared applied
     * before that throws.
     */
    private lateinit var infiniteScrollListener: InfiniteScrollListener

    /**
     * Callers set this flag; it gates loadMore requests and decides whether the end row is
     * appended.
     */
    var hasMore = false

    private var items = emptyList<Item<*>>()

    private var headerItem: Item<*>? = null

    /**
     * While this holds a failure, applyStatus ignores idle statuses.
     */
    private var lastStatus: PagingStatus? = null

    init {
        setSpanCount(pagingItemFactory.spanCount)
        add(adapter)
    }

    /**
     * Resets the listener's page state, drops the header, footer and all items, then shows the
     * loading footer because items is now empty. The header is not re-added.
     */
    private fun startPaging() {
        infiniteScrollListener.resetState()
        adapter.removeHeader()
        adapter.removeFooter()
        adapter.removeAll(items)
        items = emptyList()
        adapter.update(items)
        showLoadingIfEmpty()
    }

    private fun clearLoadState() {
        infiniteScrollListener.resetState()
        adapter.removeHeader()
        adapter.removeFooter()
    }

    private fun clearStatusItem() {
        adapter.removeFooter()
    }

    private fun showEmpty(status: PagingStatusEmpty?) {
        adapter.removeHeader()
        adapter.removeFooter()
        adapter.removePlaceholder()
        if (!this.isItemsEmpty) {
            items = emptyList()
        }
        adapter.update(items)
        adapter.setFooter(pagingItemFactory.createEmptyItem(status))
    }

    private fun showFailure(status: PagingStatusFailure) {
        adapter.removePlaceholder()
        adapter.removeHeader()
        adapter.removeFooter()
        adapter.setFooter(pagingItemFactory.createStatusItem(status))
    }

    private fun showLoadingIfEmpty() {
        if (this.isItemsEmpty) {
            adapter.setFooter(pagingItemFactory.createLoadingItem())
        }
    }

    private fun submitItems(hasItemsAfter: Boolean) {
        adapter.removeFooter()
        adapter.removePlaceholder()
        val endItem = pagingItemFactory.createEndItem()
        // Appends the end row only when the factory supplies one and no more pages are expected.
        // For example, 3 items with hasMore false give 4 rows, while items still holds 3.
        if (endItem == null || this.hasMore) {
            adapter.update(items, hasItemsAfter)
        } else {
            val itemsWithEnd = items.toMutableList()
            itemsWithEnd.add(endItem)
            adapter.update(itemsWithEnd, hasItemsAfter)
        }
    }

    val isItemsEmpty: Boolean
        get() = items.isEmpty()

    fun applyStatus(loadStatus: PagingStatus, hideFailure: Boolean = true) {
        // A shown failure is not removed by an idle status.
        if (loadStatus is PagingStatusIdle && lastStatus is PagingStatusFailure) {
            return
        }
        lastStatus = loadStatus
        when (loadStatus) {
            is LoadingState ->
                showLoadingIfEmpty()

            is PagingState ->
                startPaging()

            is PagingStatusCleared ->
                clearLoadState()

            is PagingStatusIdle, is ErrorState ->
                clearStatusItem()

            is PagingStatusLoaded ->
                submitItems(loadStatus.hasMoreItems)

            is PagingStatusEmpty ->
                showEmpty(loadStatus)

            is PagingStatusFailure -> {
                // If a failure is hidden while items exist, nothing on screen changes, but the
                // failure stays in lastStatus, so later idle statuses are still skipped.
                if (!hideFailure) {
                    showFailure(loadStatus)
                } else if (this.isItemsEmpty) {
                    lastStatus = PagingStatusEmpty()
                    showEmpty(null)
                }
            }
        }
    }

    fun attachToRecyclerView(
        recyclerView: RecyclerView,
        layoutManager: GridLayoutManager =
            GridLayoutManager(recyclerView.context, spanCount)
    ) {
        recyclerView.adapter = this
        recyclerView.layoutManager = layoutManager
        // The adapter's span lookup lets each item's getSpanSize set its width.
        layoutManager.spanSizeLookup = spanSizeLookup
        infiniteScrollListener = PagingScrollListener(layoutManager, this)
        recyclerView.addOnScrollListener(infiniteScrollListener)
    }

    fun setItems(contents: List<Any?>, hasItemsAfter: Boolean = true) {
        items = contents.map {
            pagingItemFactory.createItem(it)
        }
        val status = if (items.isEmpty()) {
            PagingStatusEmpty()
        } else {
            PagingStatusLoaded(hasItemsAfter)
        }
        applyStatus(status)
    }

    fun setHeader(header: Any?) {
        headerItem = pagingItemFactory.createHeaderItem(header)
        headerItem?.let {
            adapter.setHeader(it)
        }
    }

    class PagingScrollListener(manager: GridLayoutManager, private val pagingAdapter: PagingAdapter) :
        InfiniteScrollListener(manager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            if (pagingAdapter.hasMore) {
                // Requests the page after the one the listener reports, and only while hasMore is
                // true.
                pagingAdapter.loadMore(page + 1)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            pagingAdapter.onScrolled?.invoke(recyclerView)
        }
    }
}
