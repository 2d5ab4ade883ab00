/*
 * Shows a vertical list of item cards inside one tab of a parent discover screen, loading it when
 * that tab is selected. onCreateView resolves two view models: one scoped to this fragment for
 * list state and tap events, and one shared through the parent fragment that carries tab and page
 * changes. onViewCreated then builds the RecyclerView before attaching observers. The list
 * observer fills a single Section with a loading header, an empty placeholder or item cards.
 * Scrolling reports each fully visible item once, and each tap reports the interaction, schedules
 * a scroll back to the tapped row and opens the next screen.
 */
package com.dorritor.circle.architecture.ui.discover.item

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.FragmentDiscoverItemBinding
import app.di.discover.EmptyDiscoverItem
import app.extensions.NavigationHelper
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.support.ApiErrorMapper
import app.ui.list.GridSpanItem
import app.viewmodel.RequestKeys
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.discover.DiscoverTab
import com.dorritor.circle.architecture.ui.discover.DiscoverViewModel
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import explore.pickup.PickUpItemsViewModel
import com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardItem
import com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardModel

class DiscoverItemFragment : NewBaseFragment() {

    /**
     * Must be assigned before onCreateView runs, because both view model lookups read it and an
     * unset lateinit throws.
     */
    lateinit var vpm: ViewModelProvider.Factory
    lateinit var binding: FragmentDiscoverItemBinding
    lateinit var viewModel: PickUpItemsViewModel
    lateinit var discoverViewModel: DiscoverViewModel
    lateinit var groupieAdapter: GroupieAdapter
    /**
     * This is a Groupie Section, not a RecyclerView adapter; it is the only group added to
     * groupieAdapter, and its header slot holds the loading indicator.
     */
    private val adapter = Section()
    /**
     * Created once per fragment instance, so every gallery opened from here passes the same
     * session id.
     */
    private val sessionId = RequestKeys.newRandomId()

    override fun getCurrentScreenFirebaseName(): String = "Discover"

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(viewModelStore, vpm).get(PickUpItemsViewModel::class.java)
        // Uses the parent fragment's store, so sibling tabs share this instance;
        // requireParentFragment throws if the fragment is not nested.
        discoverViewModel = ViewModelProvider(requireParentFragment().viewModelStore, vpm)
            .get(DiscoverViewModel::class.java)

        binding = FragmentDiscoverItemBinding.inflate(inflater, container, false)
        // Lets the data-binding layout observe LiveData for as long as this fragment is alive.
        binding.lifecycleOwner = this

        return binding.root
    }

    /**
     * Waits 500 ms, refreshes the parent's users event, then posts the scroll so it runs after the
     * pending layout; offset 0 pins the row to the top, and nothing scrolls if the layout manager
     * is not a LinearLayoutManager.
     */
    private fun scrollToItemDelayed(position: Int) {
        Handler().postDelayed({
            discoverViewModel.refreshUsersEvent()
            binding.recyclerView.post {
                (binding.recyclerView.layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(position, 0)
            }
        }, 500)
    }

    private fun trackItemImpression(item: VerticalItemCardModel) {
        // The condition joins the parent's gender preference and region code, giving
        // "fg=<gender>&fr=<region>"; objectName is brand and title separated by a space.
        analyticsHelper.trackEvent(
            ContentInteraction(
                source = currentScreenFirebaseName,
                actionOn = "TopRanking_Item_List",
                objectType = ObjectType.ITEM.type,
                objectId = item.idPfItem.toString(),
                condition = "fg=${discoverViewModel.getOutfitGenderPrefs()}&fr=${discoverViewModel.getRegionCode()}",
                objectName = "${item.brand} ${item.title}"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindUi()
        bindObservers()
    }

    override fun onBindViewModel() {
    }

    private fun bindObservers() {
        viewModel.stateLiveData.observe(viewLifecycleOwner, object :
            ResourceObserver<List<VerticalItemCardModel>>() {
            override fun onError(throwable: Throwable) {
                // Drops the loading header so it is not left spinning, and hands the error to the
                // parent screen.
                adapter.removeHeader()
                discoverViewModel.emitError(throwable)
            }

            override fun onLoading() {
                adapter.setHeader(GridSpanItem(R.layout.common_loading_layout))
            }

            override fun onSuccess(data: List<VerticalItemCardModel>) {
                adapter.removeHeader()

                // An empty result swaps the whole section for one placeholder row, and the early
                // return skips the scroll reset below.
                if (data.isEmpty()) {
                    adapter.update(
                        listOf(
                            EmptyDiscoverItem(
                                R.string.shared_emptyContent_title
                            )
                        )
                    )
                    return
                }

                adapter.update(data.map { VerticalItemCardItem(it, viewModel, lifecycleScope) })

                // hasNextPage acts as a one-shot flag armed by initData: only the first success
                // after it scrolls to the top, so later updates keep the user's position.
                if (viewModel.hasNextPage) {
                    viewModel.hasNextPage = false
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        })

        // pair.first is the tapped item and pair.second indexes into that item's outfit list; the
        // cards get empty caption and nickname.
        viewModel.navigateToSwipeGalroLio.observe(
            viewLifecycleOwner,
            EventObserver { pair ->
                val outfitCardList = pair.first.outfitList.map {
                    OutfitCardModel(
                        outfitId = it.idOutfit,
                        caption = "",
                        nickname = "",
                        imageUrl = it.sourceImageUrl,
                    )
                }

                analyticsHelper.trackEvent(
                    UserInteraction(
                        source = currentScreenFirebaseName,
                        actionOn = "TopRanking_Item_Outfit",
                        objectType = ObjectType.OUTFIT.type,
                        objectId = outfitCardList[pair.second].outfitId.toString(),
                        condition = "item=${pair.first.idPfItem}",
                    )
                )

                scrollToItemDelayed(pair.first.position)

                // Passes the tapped outfit's id and at most the first three outfit ids; a list of
                // two yields both.
                NavigationHelper.getNavigator(this)?.openGalroLioWithAnimation(
                    1000,
                    outfitCardList[pair.second].outfitId,
                    outfitCardList.take(3).map { it.outfitId },
                    sessionId,
                    false, -1, "Discover-Item", null,
                    hashCode()
                )
            }
        )

        viewModel.navigateToItemDetail.observe(viewLifecycleOwner, EventObserver {
            analyticsHelper.trackEvent(
                UserInteraction(
                    source = currentScreenFirebaseName,
                    actionOn = "TopRanking_Item_Detail",
                    objectType = ObjectType.ITEM.type,
                    objectId = it.idPfItem.toString(),
                    condition = "fg=${discoverViewModel.getOutfitGenderPrefs()}&fr=${discoverViewModel.getRegionCode()}",
                    objectName = "${it.brand} ${it.title}"
                )
            )

            scrollToItemDelayed(it.position)

            NavigationHelper.getNavigator(this)?.openItemDetail(
                it.idPfItem,
                "TopRanking_IL",
                "Discover-Item",
                null,
                it.brand,
                it.title
            )
        })

        // A null or different tab index is ignored; selecting this tab reloads it each time.
        discoverViewModel.selectedTabLive.observe(viewLifecycleOwner) {
            if (it != null && it == DiscoverTab.TabItemType.ITEM_ITEM.index) {
                initData()
            }
        }

        discoverViewModel.tabPositionLive.observe(viewLifecycleOwner) {
            // Loads only while the section is still empty, so returning to an already filled tab
            // does not reload it.
            if (it == DiscoverTab.TabItemType.ITEM_ITEM.index && adapter.groups.size == 0) {
                viewModel.firstLoad = true
                initData()
            }
        }

        // Any page change empties the section; only this tab's index reloads it and selects it.
        // The !! cannot fail because the value was just matched to a non-null index.
        discoverViewModel.pageIndexLive.observe(viewLifecycleOwner) {
            viewModel.firstLoad = true
            adapter.clear()
            if (it == DiscoverTab.TabItemType.ITEM_ITEM.index) {
                initData()
                discoverViewModel.selectTabItem(it!!)
            }
        }
    }

    private fun bindUi() {
        groupieAdapter = GroupieAdapter()
        groupieAdapter.add(adapter)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.apply {
            adapter = groupieAdapter
            this.layoutManager = layoutManager
            // Turns off change animations, so whole-list updates apply without animation.
            itemAnimator = null
            // Every scroll pass, including small ones, re-runs the impression check.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    handleContentInteraction(recyclerView)
                }
            })
        }
    }

    // Tracks an impression once for each item whose view is fully visible on screen.
    private fun handleContentInteraction(recyclerView: RecyclerView) {
        // Adapter positions are used directly as indices into this cached list, and the hasLogged
        // flags are kept on these cached models.
        val items = viewModel.getCachedVerticalItemCardModels()
        if (items.size == 0) return

        val location = IntArray(2)
        for (i in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(view)
            // Stops the whole scan rather than skipping the view, for example on NO_POSITION (-1)
            // for a view being removed.
            if (position < 0 || position >= items.size) {
                return
            }

            val itemModel = items[position] as VerticalItemCardModel
            // Already-logged rows are skipped, but the scan goes on to later children.
            if (itemModel.hasLogged) continue

            view.getLocationInWindow(location)
            // Example: a row whose top is at y=1800 with height 400 ends at 2200, which is past a
            // 2000 screen height, so it counts as not fully visible and the scan ends.
            if (location[1] + view.measuredHeight > ApiErrorMapper.screenHeight()) {
                return
            }

            // The flag is set before tracking, so each model reports at most one impression.
            itemModel.hasLogged = true
            trackItemImpression(itemModel)
        }
    }

    private fun initData() {
        // Arms hasNextPage after asking the view model to load the saved gender filter, so the
        // next successful list scrolls to the top.
        viewModel.loadSavedGenderFilter()
        viewModel.hasNextPage = true
    }
}
