package com.dorritor.circle.architecture.ui.user.profile.info.saves

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.ui.user.profile.info.BaseUserItemFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import app.databinding.FragmentUserProfileItemBinding
import app.draft.GridSpacingItemDecoration
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.extensions.NavigationHelper
import app.search.item.ItemBusinessModel
import app.profile.model.BaseItemCardViewModel
import app.profile.model.EmptyProfileItem
import com.dorritor.circle.architecture.common.EventObserver
import app.saves.CollectionsViewModel
import app.saves.SaveCountViewModel
import app.support.autoCleared

class EcWishListFragment : BaseUserItemFragment() {

    private val bindingDelegate = autoCleared<FragmentUserProfileItemBinding>()

    private var binding: FragmentUserProfileItemBinding by bindingDelegate

    private lateinit var ecWishListViewModel: CollectionsViewModel
    private lateinit var saveHomeViewModel: SaveCountViewModel

    override fun createViewModel(): BaseItemCardViewModel {
        return ecWishListViewModel
    }

    override fun setupViews() {
        val spacing = requireContext().resources.getDimensionPixelSize(R.dimen.user_image_grid_space)
        with(binding.recyclerView) {
            adapter = groupieAdapter
            layoutManager = gridLayoutManager
            addItemDecoration(GridSpacingItemDecoration(spacing))
            addOnScrollListener(infiniteScrollListener)
            // No item animator is set, so replacing the list does not animate.
            itemAnimator = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ecWishListViewModel = ViewModelProvider(viewModelStore, vpm).get(CollectionsViewModel::class.java)
        // This model is scoped to the parent fragment's store, so it is shared with sibling tabs
        // rather than owned here.
        saveHomeViewModel = ViewModelProvider(requireParentFragment().viewModelStore, vpm).get(SaveCountViewModel::class.java)
        binding = FragmentUserProfileItemBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@EcWishListFragment
        }
        return binding.root
    }

    override fun onBindViewModel() {
    }

    override fun loadData() {
        // The parent fragment's SaveCountViewModel is shared, so save changes and tab updates made
        // elsewhere reach this list.
        saveHomeViewModel.pages.observe(viewLifecycleOwner, Observer(::refreshOnSaveChange))
        saveHomeViewModel.tabs.observe(viewLifecycleOwner, Observer(::refreshIfEmpty))
        ecWishListViewModel.itemClicks().observe(viewLifecycleOwner, EventObserver(::openItemDetail))
        ecWishListViewModel.errorEvents().observe(viewLifecycleOwner, EventObserver(::reportError))
    }

    override fun isItemSelectable(): Boolean = false

    /**
     * Every item shown is a saved item, so each one counts as selected.
     */
    override fun isItemSelected(itemBusinessModel: ItemBusinessModel): Boolean = true

    override fun onItemLiked(itemBusinessModel: ItemBusinessModel) {
        analyticsHelper.logEvent(
            UserInteraction(
                actionType = ActionType.DOUBLE_TAP,
                source = getCurrentScreenFirebaseName(),
                actionOn = "BtnWishlistItem",
                objectType = ObjectType.ITEM.type,
                objectName = itemBusinessModel.brandName + " " + itemBusinessModel.itemName,
                objectId = itemBusinessModel.idPfItem.toString()
            )
        )
    }

    override fun onItemClicked(itemBusinessModel: ItemBusinessModel, position: Int) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = "CtnECWishlist",
                objectType = ObjectType.ITEM.type,
                objectId = itemBusinessModel.idPfItem.toString(),
                objectName = itemBusinessModel.brandName + itemBusinessModel.itemName
            )
        )
        // The index is -1 when the clicked item is no longer in the list. scrollToPosition maps -1
        // to the top.
        val index = viewModel.getItemList().indexOfFirst { (it as ItemBusinessModel).idPfItem == itemBusinessModel.idPfItem }
        // The scroll is delayed by 500 ms, so it runs after the click has been handled. The
        // Handler uses the calling thread's looper.
        Handler().postDelayed(
            { scrollToPositionDelayed(index) },
            500L
        )
    }

    override fun onItemVisible(itemBusinessModel: ItemBusinessModel, realPosition: Int) {
        analyticsHelper.logEvent(
            ContentInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = "CtnECWishlist",
                objectType = ObjectType.ITEM.type,
                objectId = itemBusinessModel.idPfItem.toString(),
                objectName = itemBusinessModel.brandName + " " + itemBusinessModel.itemName,
                actionPosition = realPosition
            )
        )
    }

    override fun onItemsUpdated() {
        if (viewModel.isEnabled) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onItemCountChanged(count: Int) {
        // The item count is reported under this tab's index, so the parent can label the tab.
        saveHomeViewModel.postPair(SaveTab.TabItemType.ITEM_EC_WISHLIST.index, count)
    }

    /**
     * A next page is requested only while viewModel.isUpdating is true. currentPage is then set to
     * 2 no matter which page is loaded.
     */
    override fun loadNextPage(currentPage: Int) {
        if (viewModel.isUpdating) {
            viewModel.currentPage = 2
            ecWishListViewModel.loadPage(page = currentPage + 1)
        }
    }

    override fun onLoadError(throwable: Throwable) {
        lifecycleScope.b {
            saveHomeViewModel.postError(throwable)
        }
    }

    /**
     * The bottom padding leaves room below the last row. The empty state removes it.
     */
    override fun showContent() {
        binding.recyclerView.setPadding(
            resources.getDimensionPixelSize(R.dimen.dp_1),
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.dp_32)
        )
    }

    override fun showEmptyState() {
        binding.recyclerView.setPadding(
            resources.getDimensionPixelSize(R.dimen.dp_1),
            0,
            0,
            0
        )
        section.update(listOf(EmptyProfileItem(R.string.profile_wishlistItems_emptyText)))
    }

    override fun getCurrentScreenFirebaseName(): String {
        return UserProfileFragment.SCREEN_NAME
    }

    /**
     * Data observers can fire before onCreateView has created the view model, so nothing loads
     * until it exists. A reload always restarts at page 1 and resets the scroll listener, so
     * infinite scroll can page again.
     */
    private fun loadPage(initially: Boolean, page: Int) {
        if (::ecWishListViewModel.isInitialized) {
            viewModel.currentPage = 1
            infiniteScrollListener.resetState()
            ecWishListViewModel.loadPage(initially, page)
        }
    }

    /**
     * Any change in saves reloads from page 1. The value passed in is not used.
     */
    private fun refreshOnSaveChange(lastType: Int) {
        loadPage(initially = true, page = 1)
    }

    /**
     * The tab count itself is ignored. A tab change only triggers a reload when nothing is shown
     * yet.
     */
    private fun refreshIfEmpty(tabs: Int) {
        if (section.groups.size == 0) {
            loadPage(initially = true, page = 1)
        }
    }

    private fun openItemDetail(contentDetailEvent: ItemBusinessModel) {
        NavigationHelper.getNavigator(this)?.openItemDetail(
            itemCode = contentDetailEvent.idPfItem,
            eventGroup = "Profile_SE",
            eventPageName = "EC-WishList-ItemsFragment-ItemDetail",
            eventSubGroup = null,
            brandName = contentDetailEvent.brandName,
            itemName = contentDetailEvent.itemName
        )
    }

    private fun reportError(error: Throwable) {
        lifecycleScope.b {
            saveHomeViewModel.postError(error)
        }
    }

    private fun scrollToPositionDelayed(position: Int) {
        saveHomeViewModel.emitUnit()
        // The scroll is posted so it runs after any pending layout of the list.
        binding.recyclerView.post {
            scrollToPosition(position)
        }
    }

    private fun scrollToPosition(position: Int) {
        val pos = if (position == -1) {
            0
        } else {
            position
        }
        (binding.recyclerView.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(pos, 0)
    }

    companion object {
        fun newInstance(): EcWishListFragment {
            return EcWishListFragment()
        }
    }
}
