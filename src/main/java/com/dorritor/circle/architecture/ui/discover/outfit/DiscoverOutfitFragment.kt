/*
 * Shows a two-column grid of outfit cards for one tab of a parent discover screen, loaded page by
 * page through DiscoverOutfitsViewModel into a single Groupie Section. onCreateView gets this
 * fragment's own view model and a DiscoverViewModel shared through the parent fragment's store.
 * onViewCreated then builds the grid before wiring observers, so infiniteScrollListener exists
 * before any observer can call reloadFirstPage. Tab, page and selection events from the shared
 * model trigger first-page reloads, and the scroll listener asks for further pages and logs
 * impressions for cards that are fully on screen. A random request key ties the detail screen
 * opened from a card to a fragment result that restores the scroll position on return.
 */
package com.dorritor.circle.architecture.ui.discover.outfit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.discover.DiscoverTab
import com.dorritor.circle.architecture.ui.discover.DiscoverViewModel
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardItem
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import app.databinding.FragmentDiscoverItemBinding
import decoration.SpaceItemDecoration
import app.support.ApiErrorMapper
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.ui.list.GridSpanItem
import javax.inject.Inject
import app.extensions.NavigationHelper
import com.dorritor.circle.architecture.common.EventObserver
import observer.ResultObserver
import app.discover2.DiscoverOutfitsViewModel
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardPayload
import app.di.discover.EmptyDiscoverItem
import app.viewmodel.RequestKeys
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import ui.common.ClearCacheUtils

class DiscoverOutfitFragment : NewBaseFragment() {

    @Inject
    lateinit var vpm: ViewModelProvider.Factory

    lateinit var binding: FragmentDiscoverItemBinding

    lateinit var viewModel: DiscoverOutfitsViewModel

    lateinit var discoverViewModel: DiscoverViewModel

    lateinit var infiniteScrollListener: InfiniteScrollListener

    /**
     * Generated once per fragment instance and used both to register the result listener on the
     * parent and in the detail navigation call, so the returned result reaches the listener
     * registered under this key.
     */
    private val requestKey = RequestKeys.newRandomId()

    /**
     * The adapter's only group: its header holds the loading row, and its body holds either outfit
     * cards or a single empty placeholder.
     */
    private val contentSection = Section()

    override fun getCurrentScreenFirebaseName() = "Discover"

    lateinit var groupieAdapter: GroupieAdapter

    override fun onBindViewModel() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener goes on the parent's result API under requestKey, not on this fragment's;
        // with no parent fragment, none is registered.
        parentFragment?.let {
            // Reads the position sent back from the detail screen. The refresh and scroll are
            // posted so they run after the RecyclerView's pending work, and binding must already
            // be set when the result arrives.
            it.setFragmentResultListener(requestKey) { _, bundle ->
                val position = bundle.getInt("swipe_position")
                val recyclerView = binding.recyclerView
                val layoutManager = recyclerView.getLayoutManager()
                recyclerView.post {
                    discoverViewModel.refreshUsersEvent()

                    (layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(position, 0)
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes the parent-level listener so the parent keeps no callback into this destroyed
        // fragment.
        parentFragment?.clearFragmentResultListener(requestKey)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // viewModel is scoped to this fragment, while discoverViewModel uses the parent's store so
        // both share one instance; requireParentFragment throws if this fragment is not nested.
        viewModel = ViewModelProvider(viewModelStore, vpm).get(
                DiscoverOutfitsViewModel::class.java)
        discoverViewModel = ViewModelProvider(
                requireParentFragment().viewModelStore,
                vpm
        ).get(
                DiscoverViewModel::class.java
        )
        binding = FragmentDiscoverItemBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUi()
        bindObservers()
    }

    private fun bindObservers() {
        viewModel.outfitCardModelsResource.observe(viewLifecycleOwner, object : ResultObserver<List<OutfitCardModel>>() {
                override fun onSuccess(data: List<OutfitCardModel>) {
                    // Removes the loading row that onLoading set; onError does the same.
                    contentSection.removeHeader()
                    if (data.isEmpty()) {
                        // An empty result becomes one placeholder item instead of an empty grid.
                        contentSection.update(listOf(EmptyDiscoverItem(R.string.shared_emptyContent_title)))
                    } else {
                        contentSection.update(data.map { outfitCardModel ->
                            OutfitCardItem(
                                outfitCardModel,
                                viewModel,
                                this@DiscoverOutfitFragment.lifecycleScope,
                                { _ -> },
                                { isFavorite: Boolean, _ ->
                                    if (isFavorite) {
                                        // Only a change to favorite notifies ClearCacheUtils,
                                        // while the click below is tracked for both favorite and
                                        // unfavorite.
                                        ClearCacheUtils.notifyFavorite(requireContext())
                                    }
                                    trackFavoriteClick(outfitCardModel)
                                }
                            )
                        })
                        // Paired with setPageEnabled(true) in reloadFirstPage: after a reload, a
                        // successful result scrolls the grid to the top and the flag is turned off
                        // here.
                        if (viewModel.isPageLoadable) {
                            viewModel.setPageEnabled(false)
                            binding.recyclerView.scrollToPosition(0)
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    contentSection.removeHeader()
                    // Errors go to the shared view model, and whatever cards the section already
                    // holds stay in place.
                    discoverViewModel.emitError(throwable)
                }

                override fun onLoading() {
                    contentSection.setHeader(GridSpanItem(R.layout.common_loading_layout))
                }
            })

        // A card tap logs a UserInteraction and then opens the detail screen with the ids of all
        // cached cards plus requestKey, so the result listener in onCreate can restore the
        // position.
        viewModel.navigateToGalroLio.observe(viewLifecycleOwner, EventObserver<OutfitCardPayload> { payload ->
            val objectType = ObjectType.OUTFIT.type
            val id = payload.outfitCardModel.outfitId.toString()
            // With gender prefs g and region codes r1 and r2, this gives "fg=g&fr=r1,r2";
            // trackOutfitImpression builds the same string.
            val metadata = "fg=${discoverViewModel.getOutfitGenderPrefs()}&fr=${viewModel.targetRegionCodes.joinToString(",")}"
            val label = payload.outfitCardModel.caption
            analyticsHelper.logEvent(
                UserInteraction(
                    source = currentScreenFirebaseName,
                    actionOn = "TopRanking_Outfit_Detail",
                    objectType = objectType,
                    objectName = label,
                    objectId = id,
                    condition = metadata,
                ),
            )
            // findNavigator can return null, and then the event is logged but no screen opens.
            NavigationHelper.findNavigator(this)?.openGalroLioWithAnimation(2221, payload.outfitCardModel.outfitId, viewModel.cacheOutfitCards.map { it.outfitId }, requestKey, backStack = "DiscoverOutfits-GalroLio", fragmentHashCode = this.hashCode())
        })
        discoverViewModel.selectedTabLive.observe(viewLifecycleOwner) {
            // Reloads on every emission of the outfit tab index, whether or not the section
            // already has content.
            if (it != null && it == DiscoverTab.TabItemType.ITEM_OUTFIT.index)
                reloadFirstPage()
        }
        discoverViewModel.tabPositionLive.observe(viewLifecycleOwner) {
            // Unlike selectedTabLive, this reloads only while the section holds no groups, so
            // returning to a filled tab keeps its cards.
            if (it != null && it == DiscoverTab.TabItemType.ITEM_OUTFIT.index && contentSection.groups.size == 0) {
                // reload the first page when the outfit tab is selected while still empty
                viewModel.setFirstLoad(true)
                reloadFirstPage()
            }
        }
        discoverViewModel.pageIndexLive.observe(viewLifecycleOwner) {
            // Any page change clears the section and sets the first-load flag, even when the new
            // page is not the outfit tab.
            viewModel.setFirstLoad(true)
            contentSection.clear()
            // reload the first page when the outfit tab is the current page
            if (it != null && it == DiscoverTab.TabItemType.ITEM_OUTFIT.index) {
                reloadFirstPage()
                // Only the outfit page reloads and then passes its index to selectTabItem on the
                // shared model.
                discoverViewModel.selectTabItem(it)
            }
        }

        viewModel.navigate2SignInAction.observe(viewLifecycleOwner, EventObserver {
            // The sign-in event only asks the shared model to refresh items; this fragment does
            // not navigate here.
            discoverViewModel.refreshItemsEvent()
        })
    }

    private fun bindUi() {
        groupieAdapter = GroupieAdapter().apply {
            // The adapter's span count of 2 also sizes the GridLayoutManager, and its
            // spanSizeLookup lets each Groupie item set how many of the 2 columns it fills.
            setSpanCount(2)
        }
        groupieAdapter.add(contentSection)

        val gridLayoutManager = GridLayoutManager(context, groupieAdapter.spanCount)
        gridLayoutManager.spanSizeLookup = groupieAdapter.spanSizeLookup

        // Created here and needed before reloadFirstPage runs, because reloadFirstPage calls
        // resetState on it.
        infiniteScrollListener = OutfitGridScrollListener(gridLayoutManager, this)

        binding.recyclerView.apply {
            adapter = groupieAdapter
            layoutManager = gridLayoutManager
            // Grid spacing decoration, with the gap taken from the explore outfit grid dimension.
            addItemDecoration(SpaceItemDecoration(0, resources.getDimensionPixelSize(R.dimen.explore_outfit_image_grid_space), 2))
            addOnScrollListener(infiniteScrollListener)
        }
    }

    /**
     * Walks the attached children in layout order and maps each adapter position straight to an
     * index in cacheOutfitCards. The walk stops at the first position outside that list or the
     * first card whose bottom passes screenHeight. For 10 cached cards and children at positions 3
     * to 8, where position 7 ends below the screen, unpinned cards 3 to 6 are logged and the walk
     * ends.
     */
    private fun handleContentInteraction(recyclerView: RecyclerView) {
        val items = viewModel.cacheOutfitCards
        val itemCount = items.size
        if (itemCount == 0) return

        val location = IntArray(2)
        for (index in 0 until recyclerView.childCount) {
            // Get child view and its position.
            val view = recyclerView.getChildAt(index)
            val itemPosition = recyclerView.getChildAdapterPosition(view)
            if (itemPosition < 0 || itemPosition >= itemCount) {
                return
            }
            val eventItem = items[itemPosition] as OutfitCardModel
            // pinned marks a card whose impression is already logged, so it is skipped and logged
            // at most once while the model object lives.
            if (eventItem.pinned) {
                continue
            }
            view.getLocationInWindow(location)
            // Compares the child's bottom edge in window coordinates with the screen height, so a
            // card that is only partly shown ends the walk.
            if (location[1] + view.measuredHeight > ApiErrorMapper.screenHeight()) {
                // Not visible in viewport.
                return
            }
            eventItem.pinned = true
            trackOutfitImpression(eventItem)
        }
    }

    /**
     * Logs an impression as a ContentInteraction with the same condition string as the tap event,
     * but a different actionOn.
     */
    private fun trackOutfitImpression(outfitCardModel: OutfitCardModel) {
        val objectType = ObjectType.OUTFIT.type
        val id = outfitCardModel.outfitId.toString()
        val metadata = "fg=${discoverViewModel.getOutfitGenderPrefs()}&fr=${viewModel.targetRegionCodes.joinToString(",")}"
        val label = outfitCardModel.caption
        analyticsHelper.logEvent(
            ContentInteraction(
                source = currentScreenFirebaseName,
                actionOn = "TopRanking_Outfit_List",
                objectType = objectType,
                objectName = label,
                objectId = id,
                condition = metadata,
            ),
        )
    }

    /**
     * Logged as a DOUBLE_TAP with no condition string, for favorite and unfavorite alike.
     */
    fun trackFavoriteClick(outfitCardModel: OutfitCardModel) {
        analyticsHelper.logEvent(
            UserInteraction(
                actionType = ActionType.DOUBLE_TAP,
                source = currentScreenFirebaseName,
                actionOn = "BtnFaves",
                objectType = ObjectType.OUTFIT.type,
                objectName = outfitCardModel.caption,
                objectId = outfitCardModel.outfitId.toString(),
            ),
        )
    }

    /**
     * Load mode 1 marks a first-page load. The scroll listener's paging state is reset before
     * loadOutfits so its page count starts over, and page loading is enabled last for the success
     * handler to act on.
     */
    fun reloadFirstPage() {
        viewModel.setLoadMode(1)
        infiniteScrollListener.resetState()
        viewModel.loadOutfits()
        viewModel.setPageEnabled(true)
    }

    /**
     * Holds the fragment itself so it can reach viewModel, which must already be set when a scroll
     * happens.
     */
    private class OutfitGridScrollListener(
            layoutManager: GridLayoutManager,
            private val fragment: DiscoverOutfitFragment
    ) : InfiniteScrollListener(layoutManager) {

        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            // More pages are asked for only while the view model reports a next page, using load
            // mode 2 and page + 1.
            if (fragment.viewModel.isHasNextPage) {
                fragment.viewModel.setLoadMode(2)
                fragment.viewModel.loadOutfits(page + 1)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Every scroll event rechecks impressions for the cards now visible.
            fragment.handleContentInteraction(recyclerView)
        }
    }

    companion object
}
