/*
 * Gives profile tabs a shared three-column item grid: subclasses supply the view model, views,
 * paging and callbacks, and this base class wires them together. onViewCreated creates the view
 * model, builds the adapter and grid, binds the saveItems observer and then asks the subclass to
 * load. Each successful result replaces the section's contents with the full list, while loading
 * and error states add or remove a single loading row. While the profile is selected, scrolling
 * reports each fully visible card once through onItemVisible, using the item's hasLogged flag.
 */
package com.dorritor.circle.architecture.ui.user.profile.info

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel
import app.ui.list.GridSpanItem
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.widget.itemcard.UserItemCardItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import kotlin.collections.emptyList
import ui.common.ClearCacheUtils
import app.support.ApiErrorMapper
import javax.inject.Inject

abstract class BaseUserItemFragment : NewBaseFragment() {

    @Inject
    lateinit var vpm: ViewModelProvider.Factory

    lateinit var groupieAdapter: GroupAdapter<GroupieViewHolder>
    lateinit var infiniteScrollListener: InfiniteScrollListener
    lateinit var viewModel: BaseUserItemViewModel
    /**
     * The one group added to the adapter; it holds either a single loading row or the item cards.
     */
    val section = Section()
    lateinit var gridLayoutManager: GridLayoutManager

    abstract fun createViewModel(): BaseUserItemViewModel
    abstract fun setupViews()
    abstract fun loadData()
    abstract fun loadNextPage(page: Int)

    abstract fun onItemCountChanged(size: Int)
    abstract fun showEmptyState()
    abstract fun showContent()
    abstract fun onItemsUpdated()
    abstract fun isItemSelectable(): Boolean

    abstract fun isItemSelected(itemBusinessModel: ItemBusinessModel): Boolean
    abstract fun onItemClicked(itemBusinessModel: ItemBusinessModel, position: Int)
    abstract fun onItemLiked(itemBusinessModel: ItemBusinessModel)
    abstract fun onItemVisible(itemBusinessModel: ItemBusinessModel, realPosition: Int)
    abstract fun onLoadError(throwable: Throwable)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel must be assigned before bindObservers reads saveItems, or the lateinit throws;
        // loadData runs last so the observer is already attached when results arrive.
        viewModel = createViewModel()
        initUI()
        bindObservers()
        loadData()
    }

    private fun setupRecyclerView() {
        groupieAdapter = GroupAdapter<GroupieViewHolder>().apply {
            spanCount = 3
        }

        groupieAdapter.add(section)

        // The grid takes its column count and per-item span sizes from the adapter, so each
        // groupie item decides how many of the three columns it fills.
        gridLayoutManager = GridLayoutManager(context, groupieAdapter.spanCount)
        gridLayoutManager.spanSizeLookup = groupieAdapter.spanSizeLookup

        infiniteScrollListener = object : InfiniteScrollListener(gridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // The page number is worked out by InfiniteScrollListener; fetching that page is
                // left to the subclass.
                loadNextPage(page)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Visibility reporting runs only while UserProfileFragment.isSelected is set;
                // plain scrolling and paging run regardless.
                if (UserProfileFragment.isSelected) {
                    handleContentInteraction(recyclerView)
                }
            }
        }
    }

    private fun bindObservers() {
        viewModel.saveItems.observe(viewLifecycleOwner, object : ResourceObserver<List<ItemBusinessModel>>() {
            override fun onLoading() {
                // The loading row is added only to an empty section, so a repeated loading state
                // adds no second row and never sits among existing cards.
                if (section.groups.isEmpty()) {
                    section.add(GridSpanItem(R.layout.common_loading_top_layout))
                }
            }

            override fun onSuccess(data: List<ItemBusinessModel>) {
                // Clearing first means each result is drawn as the whole list, not appended to
                // what is shown; onItemCountChanged gets the view model's totalCount, not
                // data.size.
                section.clear()
                renderItems(data)
                onItemCountChanged(viewModel.totalCount)
            }

            override fun onError(throwable: Throwable) {
                // Cards already shown are kept on error; only a section with no cards, such as one
                // holding just the loading row, is emptied.
                if (section.groups.none { it is UserItemCardItem }) {
                    section.clear()
                }
                onLoadError(throwable)
                // True only when no cards were loaded, so an error ends in the empty state only then.
                if (section.groups.size == 0) {
                    showEmptyState()
                }
            }
        })
    }


    fun renderItems(items: List<ItemBusinessModel>) {
        if (items.isEmpty()) {
            showEmptyState()
            return
        }

        showContent()

        // Each card reports taps back with its adapter position; a double tap clears the cache
        // only when likeAction is true, but calls onItemLiked either way.
        val groupieItems = items.map { item ->
            UserItemCardItem(
                data = item,
                isOwnItem = isItemSelected(item),
                isBusy = isItemSelectable(),
                itemCardDelegate = viewModel,
                lifecycleCoroutineScope = lifecycleScope,
                onSingleTapTrace = { position -> onItemClicked(item, position) },
                onDoubleTapTrace = { likeAction, position ->
                    if (likeAction) {
                        ClearCacheUtils.clearCache(requireContext())
                    }
                    onItemLiked(item)
                }
            )
        }

        section.update(groupieItems)
        onItemsUpdated()

    }

    // Reports items whose card has fully scrolled into view and marks them as handled.
    private fun handleContentInteraction(recyclerView: RecyclerView) {
        // Works on the view model's current items and returns at once if saveItems holds no value
        // yet.
        val items = (viewModel.saveItems.value)?.dataOrDefault(emptyList()) ?: return
        val itemCount = items.size
        if (itemCount == 0) return

        val location = IntArray(2)
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(child)

            // Children are scanned in layout order, and the scan stops at the first one whose
            // adapter position has no matching item.
            if (position < 0 || position >= itemCount) break

            val item = items[position]
            if (!item.hasLogged) {
                child.getLocationInWindow(location)

                // A card counts as seen only when its bottom edge is on screen: a top of 1800 plus
                // a height of 400 gives 2200, past a screen height of 2000, so the scan stops
                // there and later children wait for another scroll.
                if (location[1] + child.measuredHeight > ApiErrorMapper.getScreenHeight()) {
                    break
                } else {
                    // Setting hasLogged before reporting means each item is reported at most once;
                    // items already logged are skipped without being measured.
                    item.hasLogged = true
                    onItemVisible(item, position)
                }
            }
        }
    }

    private fun initUI() {
        setupRecyclerView()
        setupViews()
    }
}
