/*
 * Shows wishlist items as a grid page inside a parent fragment whose SaveHomeViewModel it shares
 * with that parent. The base fragment's hooks drive the flow: setupViews wires the shared adapter,
 * layout manager and infinite scroll listener; loadData subscribes to the parent's refresh signals
 * and this page's navigation and error events. Parent signals lead to loadPage, which resets
 * paging and asks EcWishListViewModel for page 1, while scrolling requests later pages. Item count
 * changes and load errors are passed back to the parent view model, and clicks log analytics
 * before a delayed scroll.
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
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel
import com.dorritor.circle.architecture.ui.user.profile.info.BaseUserItemViewModel
import app.profile.model.EmptyProfileItem
import com.dorritor.circle.architecture.common.EventObserver
import app.support.autoCleared

class EcWishListFragment : BaseUserItemFragment() {

    private val bindingDelegate = autoCleared<FragmentUserProfileItemBinding>()

    private var binding: FragmentUserProfileItemBinding by bindingDelegate

    private lateinit var ecWishListViewModel: EcWishListViewModel
    private lateinit var saveHomeViewModel: SaveHomeViewModel

    /**
     * Returns the lateinit field that is only assigned in onCreateView, so the base class must
     * call this after onCreateView or the access throws.
     */
    override fun createViewModel(): BaseUserItemViewModel {
        return ecWishListViewModel
    }

    override fun setupViews() {
        val spacing = requireContext().resources.getDimensionPixelSize(R.dimen.user_image_grid_space)
        with(binding.recyclerView) {
            adapter = groupieAdapter
            layoutManager = gridLayoutManager
            addItemDecoration(GridSpacingItemDecoration(spacing))
            addOnScrollListener(infiniteScrollListener)
            // With no item animator, list updates and reloads appear without change animations.
            itemAnimator = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ecWishListViewModel = ViewModelProvider(viewModelStore, vpm).get(EcWishListViewModel::class.java)
        // The view model comes from the parent's store, so sibling pages share one instance;
        // requireParentFragment throws if this fragment is not nested.
        saveHomeViewModel = ViewModelProvider(requireParentFragment().viewModelStore, vpm).get(SaveHomeViewModel::class.java)
        binding = FragmentUserProfileItemBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@EcWishListFragment
        }
        return binding.root
    }

    override fun onBindViewModel() {
    }

    override fun loadData() {
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again on the next loadData.
        saveHomeViewModel.refreshSaveHomeViewPagerData.observe(viewLifecycleOwner, Observer(::refreshOnSaveChange))
        saveHomeViewModel.clickSaveHomeTabGetServer.observe(viewLifecycleOwner, Observer(::refreshIfEmpty))
        ecWishListViewModel.navigateToItemDetail.observe(viewLifecycleOwner, EventObserver(::openItemDetail))
        ecWishListViewModel.pinItemError.observe(viewLifecycleOwner, EventObserver(::reportError))
    }

    override fun isItemSelectable(): Boolean = false

    /**
     * Every item reports as selected, while isItemSelectable returns false.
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
        // Finds the clicked item's place in the cached list by idPfItem; the result is -1 if
        // absent, which scrollToPosition turns into 0. Each cached item is cast to
        // ItemBusinessModel, so any other type throws here.
        val index = viewModel.getCachedItems().indexOfFirst { (it as ItemBusinessModel).idPfItem == itemBusinessModel.idPfItem }
        // The scroll runs 500 ms after the click rather than immediately.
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
        // Only a load flagged as initial jumps the list back to the top; appended pages keep the
        // scroll position.
        if (viewModel.initially) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onItemCountChanged(count: Int) {
        // Reports the count to the parent under the EC wishlist tab index.
        saveHomeViewModel.updateSaveHomeCount(SaveTab.TabItemType.ITEM_EC_WISHLIST.index, count)
    }

    override fun loadNextPage(currentPage: Int) {
        // Nothing is requested once the view model reports no further page; otherwise, with
        // currentPage 3, page 4 is loaded.
        if (viewModel.hasNextPage) {
            // Paging sets a different refresh status from loadPage, which sets 1 before a full
            // reload.
            viewModel.itemCardRefreshStatus = 2
            ecWishListViewModel.loadPage(page = currentPage + 1)
        }
    }

    override fun onLoadError(throwable: Throwable) {
        lifecycleScope.launch {
            saveHomeViewModel.showError(throwable)
        }
    }

    override fun showContent() {
        // Content gets 32 dp of bottom padding; the empty state below clears it to zero, and both
        // keep 1 dp on the left.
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
        // Replaces all section content with a single placeholder carrying the empty wishlist text.
        section.update(listOf(EmptyProfileItem(R.string.profile_wishlistItems_emptyText)))
    }

    override fun getCurrentScreenFirebaseName(): String {
        return UserProfileFragment.SCREEN_NAME
    }

    private fun loadPage(initially: Boolean, page: Int) {
        // Parent events can arrive before onCreateView has run, and this check keeps the lateinit
        // access from throwing.
        if (::ecWishListViewModel.isInitialized) {
            viewModel.itemCardRefreshStatus = 1
            // Resetting the scroll listener makes later paging count again from page 1.
            infiniteScrollListener.resetState()
            ecWishListViewModel.loadPage(initially, page)
        }
    }

    /**
     * The emitted value is ignored, so every emission reloads from page 1.
     */
    private fun refreshOnSaveChange(lastType: Int) {
        loadPage(initially = true, page = 1)
    }

    private fun refreshIfEmpty(tabs: Int) {
        // Reloads only when the section holds no groups, so a tab click does not refetch a page
        // that already has content.
        if (section.groups.size == 0) {
            loadPage(initially = true, page = 1)
        }
    }

    private fun openItemDetail(contentDetailEvent: ItemBusinessModel) {
        NavigationHelper.getNavigator(this)?.openItemDetail(
            productId = contentDetailEvent.idPfItem,
            referrer = "Profile_SE",
            referrerScreenId = "EC-WishList-ItemsFragment-ItemDetail",
            outfitId = null,
            itemDetailBrandName = contentDetailEvent.brandName,
            itemDetailProductName = contentDetailEvent.itemName
        )
    }

    private fun reportError(error: Throwable) {
        lifecycleScope.launch {
            saveHomeViewModel.showError(error)
        }
    }

    private fun scrollToPositionDelayed(position: Int) {
        saveHomeViewModel.setAppbarHide()
        // The view is checked both before posting and inside the posted block, since it may be
        // destroyed between the two.
        if (view == null) return
        binding.recyclerView.post {
            if (view != null) scrollToPosition(position)
        }
    }

    private fun scrollToPosition(position: Int) {
        // A missing item, given as -1, falls back to the first position.
        val pos = if (position == -1) {
            0
        } else {
            position
        }
        (binding.recyclerView.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(pos, 0)
    }

    companion object {
        fun create(): EcWishListFragment {
            return EcWishListFragment()
        }
    }
}
