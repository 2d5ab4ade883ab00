/*
 * Shows a three-column grid of the user's pinned items, loaded page by page from PinnedViewModel,
 * and reports the tab's count and load errors to a SaveHomeViewModel taken from the parent
 * fragment's store. onCreateView must obtain both view models before onViewCreated builds the list
 * and binds observers. Each result is filtered to starred items and shown in one Groupie Section,
 * which an empty placeholder replaces when nothing is left. A pin event, a count change from the
 * parent or a tab click restarts loading at page 1. The nested scroll listener then requests later
 * pages and logs item impressions.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.saves

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.widget.itemcard.UserItemCardItem
import app.databinding.FragmentUserProfileItemBinding
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.ui.list.GridSpanItem
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel
import app.extensions.NavigationHelper
import app.profile.model.EmptyProfileItem
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.dataOrDefault
import app.draft.GridSpacingItemDecoration
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import app.support.ApiErrorMapper
import app.support.autoCleared
import ui.common.ClearCacheUtils

class PinnedFragment : NewBaseFragment() {

    companion object {
        fun create(): PinnedFragment {
            return PinnedFragment()
        }
    }

    /**
     * The binding only exists while the view does, so callbacks that run later check view before
     * they use it.
     */
    private var binding by autoCleared<FragmentUserProfileItemBinding>()
    /**
     * Must be assigned before onCreateView runs, or the ViewModelProvider calls throw
     * UninitializedPropertyAccessException.
     */
    lateinit var vpm: ViewModelProvider.Factory
    private lateinit var mViewModel: PinnedViewModel
    private lateinit var saveHomeViewModel: SaveHomeViewModel
    /**
     * Created once per fragment instance. An empty groups list serves throughout as the test for
     * "nothing rendered yet".
     */
    private val itemSection: Section = Section()
    private lateinit var groupieAdapter: GroupieAdapter
    private lateinit var infiniteScrollListener: InfiniteScrollListener

    /**
     * Also used as the source of item impression events in trackItemView.
     */
    override fun getCurrentScreenFirebaseName() = "Profile-Owner"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewModel = ViewModelProvider(viewModelStore, vpm).get(PinnedViewModel::class.java)
        // Scoped to the parent's store, so every fragment using that store shares this instance;
        // requireParentFragment throws if this fragment is not nested.
        saveHomeViewModel = ViewModelProvider(requireParentFragment().viewModelStore, vpm).get(SaveHomeViewModel::class.java)
        binding = FragmentUserProfileItemBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@PinnedFragment
        }
        return binding.root
    }

    override fun onBindViewModel() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        bindObservers()
    }

    private fun initUI() {
        groupieAdapter = GroupieAdapter().also {
            it.spanCount = 3
            it.add(itemSection)
        }

        // The layout manager takes the adapter's span count and lookup, so each Groupie item's own
        // span size is applied in the grid.
        val layoutManager = GridLayoutManager(context, groupieAdapter.spanCount).apply {
            spanSizeLookup = groupieAdapter.spanSizeLookup
        }
        // Must exist before reloadItems runs, because reloadItems calls resetState on it.
        infiniteScrollListener = GridScrollListener(layoutManager, this)
        val spaceSize = requireContext().resources.getDimensionPixelSize(R.dimen.user_image_grid_space)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = groupieAdapter
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spaceSize))
        recyclerView.addOnScrollListener(infiniteScrollListener)
        // With no animator, whole-section updates are not animated.
        recyclerView.itemAnimator = null
    }

    private fun bindObservers() {
        with(mViewModel) {
            getItems().observe(viewLifecycleOwner, object : ResourceObserver<List<ItemBusinessModel>>() {
                override fun onLoading() {
                    // The loading footer appears only on the first load, not while further pages
                    // load under existing items.
                    if (itemSection.groups.size == 0) {
                        itemSection.setFooter(GridSpanItem(R.layout.common_loading_top_layout))
                    }
                }

                override fun onSuccess(data: List<ItemBusinessModel>) {
                    itemSection.removeFooter()
                    val totalItem = data.filter { it.isStared }
                    renderItems(totalItem)
                    // Subtract the fetched items that were filtered out as not pinned
                    if (mViewModel.getLoadedCount() > 0) {
                        // Worked example: page offset 20, loaded count 25 and 22 starred items
                        // give 20 - (25 - 22) = 17 for the pinned tab.
                        saveHomeViewModel.updateSaveHomeCount(SaveTab.TabItemType.ITEM_PINNED.index, mViewModel.getPageOffset() - (mViewModel.getLoadedCount() - totalItem.size))
                    }
                }

                override fun onError(throwable: Throwable) {
                    itemSection.removeFooter()
                    // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment
                    // is destroyed.
                    lifecycleScope.launch {
                        saveHomeViewModel.showError(throwable)
                    }
                    // Items already shown stay after a failed load; the placeholder appears only
                    // if the grid was empty.
                    if (itemSection.groups.size == 0) {
                        renderEmptyProfile()
                    }
                }
            })

            navigateToItemDetail.observe(viewLifecycleOwner, EventObserver {
                val navigator = NavigationHelper.navigator(this@PinnedFragment)
                navigator?.openItemDetail(it.idPfItem, "Profile_SI", "SaveItemsFragment-ItemDetail", itemDetailBrandName = it.brandName, itemDetailProductName = it.itemName)
            })

            pinSuccessEvent.observe(viewLifecycleOwner, Observer {
                onPinSucceeded(it)
            })
        }

        saveHomeViewModel.refreshSaveHomeViewPagerData.observe(viewLifecycleOwner, Observer {
            onSaveCountChanged(it)
        })
        saveHomeViewModel.clickSaveHomeTabGetServer.observe(viewLifecycleOwner, Observer {
            onPinnedListEmpty(it)
        })
    }

    private fun onPinSucceeded(refetch: Boolean?) {
        // A null or false value does nothing.
        if (refetch == true) reloadItems(true, 1)
    }

    private fun onSaveCountChanged(totalSaved: Int?) {
        // The count itself is ignored; any change reloads from page 1.
        reloadItems(true, 1)
    }

    private fun onPinnedListEmpty(state: Int?) {
        if (itemSection.groups.size == 0) {
            // Tab clicks refetch only when the grid is empty, so they don't discard an existing
            // list.
            reloadItems(true, 1)
        }
    }

    private fun reloadItems(initially: Boolean, page: Int) {
        // Skips the reload if onCreateView has not yet assigned the view model.
        if (::mViewModel.isInitialized) {
            // The counter and the listener's paging state are reset before the request, so the
            // count math in onSuccess and later load-more offsets start fresh. Mode 1 marks a
            // reload, where mode 2 marks load-more.
            mViewModel.setLoadedCount(0)
            mViewModel.setMode(1)
            infiniteScrollListener.resetState()
            mViewModel.requestRefresh(initially, page)
        }
    }

    private fun renderItems(items: List<ItemBusinessModel>) {
        if (items.isEmpty()) {
            renderEmptyProfile()
            // If the view model's loaded count is above zero, onSuccess then overwrites this zero
            // with its computed count.
            saveHomeViewModel.updateSaveHomeCount(SaveTab.TabItemType.ITEM_PINNED.index, 0)
        } else {
            // List state uses a 32dp bottom padding, where the empty state uses none.
            binding.recyclerView.setPadding(resources.getDimensionPixelSize(R.dimen.dp_1), 0, 0, resources.getDimensionPixelSize(R.dimen.dp_32))
            val childs = items.map { item ->
                UserItemCardItem(item,
                    true,
                    false,
                    mViewModel,
                    lifecycleScope,
                    {
                        onItemTapped(item, it)
                    },
                    { isActive, position ->
                        onItemDoubleTap(item, isActive, position)
                    })
            }
            // Replaces the whole section content, and Groupie diffs it against the previous
            // children.
            itemSection.update(childs)
            if (mViewModel.isRefreshable()) {
                // Returns to the top only when the view model reports a refresh, so pages appended
                // by scrolling keep the scroll position.
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    private fun onItemTapped(item: ItemBusinessModel, itemPosition: Int) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = UserProfileFragment.SCREEN_NAME,
                actionOn = "${if (!saveHomeViewModel.isShowTutorial) "CtnSavedItemList" else "CtnPinnedItemList"}",
                objectType = ObjectType.ITEM.type,
                objectName = "${item.brandName} ${item.itemName}",
                objectId = item.idPfItem.toString()
            )
        )
        // The value is -1 when the item is not in the cached list, and scrollToPosition maps that
        // to 0.
        val position = mViewModel.getCachedItems().indexOfFirst { it.idPfItem == item.idPfItem }
        // After 500 ms on the current thread's looper, hides the app bar, then scrolls once the
        // RecyclerView has had a chance to lay out. The view is checked again inside the post
        // because it can be destroyed in between.
        Handler().postDelayed({
            saveHomeViewModel.setAppbarHide()
            if (view == null) return@postDelayed
            binding.recyclerView.post {
                if (view != null) scrollToPosition(position)
            }
        }, 500)
    }

    private fun scrollToPosition(position: Int) {
        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Offset 0 aligns the target item with the top edge of the list.
            layoutManager.scrollToPositionWithOffset(
                if (position == -1) 0 else position,
                0
            )
        }
    }

    private fun onItemDoubleTap(item: ItemBusinessModel, isActive: Boolean, position: Int) {
        if (isActive) {
            // The cache is cleared only when the double tap leaves the item active; the event is
            // logged in every case.
            ClearCacheUtils.clearCache(requireContext())
        }
        analyticsHelper.trackEvent(
            UserInteraction(
                actionType = ActionType.DOUBLE_TAP,
                source = UserProfileFragment.SCREEN_NAME,
                actionOn = "BtnSavedItem",
                objectType = ObjectType.ITEM.type,
                objectName = "${item.brandName} ${item.itemName}",
                objectId = item.idPfItem.toString()
            )
        )
    }

    private fun renderEmptyProfile() {
        binding.recyclerView.setPadding(resources.getDimensionPixelSize(R.dimen.dp_1), 0, 0, 0)
        itemSection.update(listOf(EmptyProfileItem(R.string.profile_savedItems_emptyText)))
    }

    private fun trackItemView(item: ItemBusinessModel, position: Int) {
        analyticsHelper.trackEvent(
            ContentInteraction(
                objectType = ObjectType.ITEM.type,
                objectName = "${item.brandName} ${item.itemName}",
                objectId = item.idPfItem.toString(),
                source = getCurrentScreenFirebaseName(),
                actionOn = "${if (!saveHomeViewModel.isShowTutorial) "CtnSavedItemList" else "CtnPinnedItemList"}",
                actionPosition = position
            )
        )
    }

    // Reports each item once, when it is fully visible on screen
    private fun handleContentInteraction(recyclerView: RecyclerView) {
        val linearLayoutManager = recyclerView
        // Rebuilds the starred list from the LiveData's current value, so adapter positions index
        // into the same order that renderItems displayed. A missing value or missing data yields
        // no logging.
        val datas = (mViewModel.getItems().value as Resource<List<ItemBusinessModel>>?)?.dataOrDefault(listOf())?.filter { it.isStared }
        if (datas != null && datas.isNotEmpty()) {
            val location = IntArray(2)
            val childCount = linearLayoutManager.childCount
            for (i in 0 until childCount) {
                val childView = linearLayoutManager.getChildAt(i)
                val index = linearLayoutManager.getChildAdapterPosition(childView)
                // Stops at the first child with no matching item, such as a loading footer or the
                // empty placeholder.
                if (index < 0 || index >= datas.size) break
                val item = datas[index]
                if (!item.hasLogged) {
                    childView.getLocationInWindow(location)
                    val bottom = location[1] + childView.measuredHeight
                    // Children are scanned top to bottom, so the first one cut off by the screen
                    // ends the scan. Worked example: top 1800 plus height 300 gives 2100, which
                    // exceeds a 2000px screen, so nothing further is logged.
                    if (bottom > ApiErrorMapper.screenHeight()) break
                    // Set before tracking, so the same model instance is not reported again on
                    // later scrolls.
                    item.hasLogged = true
                    trackItemView(item, index)
                }
            }
        }
    }

    private class GridScrollListener(
        gridLayoutManager: GridLayoutManager,
        private val fragment: PinnedFragment
    ) : InfiniteScrollListener(gridLayoutManager) {
        override fun onLoadMore(offset: Int, totalCount: Int, view: RecyclerView) {
            // Once the view model reports the end, further scroll triggers are ignored.
            if (!fragment.mViewModel.isEndReached()) {
                fragment.mViewModel.setMode(2)
                // Mode 2 marks this as a load-more request, and the offset passed is the
                // listener's offset plus one.
                fragment.mViewModel.requestRefresh(offset = offset + 1)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Impressions are logged only while the profile screen is marked selected, so
            // off-screen scrolling is not reported.
            if (UserProfileFragment.isSelected) {
                fragment.handleContentInteraction(recyclerView)
            }
        }
    }
}
