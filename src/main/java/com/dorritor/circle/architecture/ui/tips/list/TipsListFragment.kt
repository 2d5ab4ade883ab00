/*
 * Shows tips cards for a set of regions in a two-column staggered grid. It pages more cards in
 * while the user scrolls, logs impressions and clicks, and drops tips deleted elsewhere. Regions
 * travel as JSON in the arguments written by createInstance and are decoded into the view model in
 * onCreateView. onViewCreated runs bindUi, then the observers, then resetAndLoad; resetAndLoad
 * rebuilds the adapter, layout manager and scroll listener and requests the first page. Results
 * return through uiState into one Section, and sort changes and error retries go back through
 * resetAndLoad.
 */
package com.dorritor.circle.architecture.ui.tips.list

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.Sort
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.ui.setting.region.RegionType
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import app.databinding.SortListBinding as FragmentTipsListBinding
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import app.extensions.NavigationHelper
import app.ui.list.GridSpanItem
import javax.inject.Inject
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.deeplink.SnackbarHelper
import app.tips.TipsListEmptyItem
import app.tips.TipsListViewModel
import app.tips2.TipsCardItem
import app.tips2.TipsCardModel
import app.toast2.ToastData
import com.dorritor.circle.architecture.data.share.DeleteTipsData

internal class TipsListFragment : NewBaseFragment() {

    companion object {
        /**
         * The key "REGION_VALUE" must match the one read in onCreateView. An empty list is stored
         * as "[]", which decodes to an empty list and so triggers the saved-region fallback.
         */
        fun createInstance(regions: List<RegionType>): TipsListFragment {
            return TipsListFragment().apply {
                arguments = Bundle().apply {
                    putString("REGION_VALUE", Gson().toJson(regions))
                }
            }
        }
    }

    override fun getCurrentScreenFirebaseName() = "TipsList"

    /**
     * Must be injected before onCreateView, which reads it to build the view model.
     */
    @Inject
    lateinit var vpm: ViewModelProvider.Factory

    internal lateinit var binding: FragmentTipsListBinding
    internal lateinit var viewModel: TipsListViewModel

    /**
     * Replaced on every resetAndLoad, so it always holds the adapter currently attached to the
     * list.
     */
    internal lateinit var groupieAdapter: GroupAdapter<*>
    /**
     * Also replaced in resetAndLoad, after the previous instance is reset and detached from the
     * list.
     */
    internal lateinit var infiniteScrollListener: InfiniteScrollListener
    /**
     * Created on the first sort click and reused after that, so later clicks only show or dismiss
     * the same sheet.
     */
    private var sortBottomSheet: TipsListSortBottomSheetFragment? = null

    /**
     * The one Section through which all header, card and empty content passes. It outlives adapter
     * rebuilds and is added to each new GroupAdapter.
     */
    private val sectionAdapter = Section()
    /**
     * Holds cards removed by delete events, keyed by id. Entries stay in the map, so each
     * removeTips call also filters out tips deleted earlier.
     */
    private var tipsById = mutableMapOf<Int, TipsCardModel>()


    override fun onBindViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment's viewModelStore, so it survives view recreation while the
        // fragment lives.
        viewModel = ViewModelProvider(viewModelStore, vpm)[TipsListViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tips_list, container, false)

        val bundleRegion = arguments
        // When the fragment has no arguments, the view model keeps its current regionTypes.
        if (bundleRegion != null) {
            viewModel.regionTypes =
                bundleRegion.getString("REGION_VALUE")?.let {
                    if (it.isNotEmpty()) {
                        // The TypeToken restores the generic element type lost at runtime. The !!
                        // throws if the stored JSON is the literal null, because Gson returns null
                        // for it.
                        Gson().fromJson<List<RegionType>>(
                            it,
                            TypeToken.getParameterized(ArrayList::class.java, RegionType::class.java).type
                        )!!
                    } else {
                        emptyList()
                    }
                } ?: emptyList()

            // For example, createInstance(emptyList()) ends here and uses the regions related to
            // savedRegion.
            if (viewModel.regionTypes.isEmpty()) {
                viewModel.regionTypes = RegionUtils.getRelatedRegions(viewModel.savedRegion)
            }
        }

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.logEvent(ScreenInteraction(currentScreenFirebaseName))

        // bindUi must come before resetAndLoad, which calls resetState on the listener that bindUi
        // creates.
        bindUi()
        bindObservers()

        resetAndLoad(viewModel.sort)
    }

    private fun bindUi() {
        binding.root.findViewById<View>(R.id.sortViewGroup).onDebouncedClick { onSortClicked() }
        binding.toolbar.setNavigationOnClickListener { onBackClicked() }

        // A span count of 2 sets the column count of the staggered grid built from it.
        groupieAdapter = GroupAdapter<GroupieViewHolder>().apply {
            spanCount = 2
        }
        groupieAdapter.add(sectionAdapter)

        val layoutManager = StaggeredGridLayoutManager(groupieAdapter.spanCount, StaggeredGridLayoutManager.VERTICAL)
        infiniteScrollListener = object : InfiniteScrollListener(layoutManager) {
            // page is the listener's own page counter, so the next request asks for page + 1.
            // Nothing loads once hasMore is false.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (viewModel.hasMore) {
                    viewModel.page = 2
                    viewModel.loadTips(page + 1, viewModel.sort)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleContentInteraction(recyclerView)
                // The visible rect's top is 0 only when the first attached child is not clipped at
                // its top edge. The divider is then hidden.
                binding.list.getChildAt(0)?.let {
                    val bounds = Rect()
                    it.getLocalVisibleRect(bounds)
                    binding.bottomDivider.visibility =
                        if (bounds.top == 0) View.GONE else View.VISIBLE
                }
            }
        }

        binding.list.apply {
            adapter = groupieAdapter
            this.layoutManager = layoutManager
            itemAnimator = null
            addOnScrollListener(infiniteScrollListener)
        }
    }

    private fun bindObservers() {
        // Each refresh event reloads from the first page with the current sort.
        viewModel.refreshEvents.observe(viewLifecycleOwner, EventObserver { onSortChanged() })

        viewModel.uiState.observe(viewLifecycleOwner, object : ResourceObserver<List<TipsCardModel>>() {
            override fun onLoading() {
                // The loading header is removed in both onSuccess and onError.
                sectionAdapter.setHeader(GridSpanItem(R.layout.common_loading_layout))
            }

            override fun onSuccess(data: List<TipsCardModel>) {
                sectionAdapter.removeHeader()

                // An empty result replaces all content with the single placeholder item.
                if (data.isNullOrEmpty()) {
                    showEmpty()
                    return
                }

                sectionAdapter.update(data.map { TipsCardItem(tipsCardModel = it, tipsCardViewModelDelegate = viewModel) })
            }

            override fun onError(throwable: Throwable) {
                sectionAdapter.removeHeader()
                // The snackbar's retry action restarts from the first page rather than retrying
                // the failed page.
                SnackbarHelper.showError(requireContext(), throwable, binding.root) { resetAndLoad(viewModel.sort) }
            }
        })

        viewModel.getCardUpdates().observe(viewLifecycleOwner, EventObserver { onTipsCardClicked(it) })

        viewModel.deleteTips.observe(
            viewLifecycleOwner,
            Observer { onTipsDeleted(it) }
        )
    }

    // Logs an impression once for every card that is fully inside the visible screen area.
    private fun handleContentInteraction(recyclerView: RecyclerView) {
        // Adapter positions are used as indexes into this card list.
        val tipsResult = viewModel.getCards()
        val itemsCount = tipsResult.size
        if (itemsCount == 0) return

        val pos = IntArray(2)
        val childCount = recyclerView.childCount
        for (index in 0 until childCount) {
            val child = recyclerView.getChildAt(index)
            val itemPosition = recyclerView.getChildAdapterPosition(child)
            // The loop stops at the first child outside the card range, such as the empty item or
            // a detached child at position -1.
            if (itemPosition !in 0 until itemsCount) break
            val itemModel = tipsResult[itemPosition]
            // isSelected on the model marks an impression that is already logged, so each card is
            // logged once.
            if (itemModel.isSelected) continue
            child.getLocationInWindow(pos)
            // For example, a child with top 1800 and height 400 on a 2000-pixel screen ends at
            // 2200 and stops the loop. Children after it are not checked on this pass.
            if (pos[1] + child.measuredHeight > resources.displayMetrics.heightPixels) break
            itemModel.isSelected = true
            trackTipsImpression(itemModel)
        }
    }

    private fun showEmpty() {
        sectionAdapter.update(listOf(TipsListEmptyItem(R.string.profile_posts_emptyText)))
    }

    private fun onSortChanged() {
        resetAndLoad(viewModel.sort)
    }

    private fun removeTips(tipsId: Int) {
        // Records the current card with this id. If the id is not in the cards and nothing was
        // recorded before, the list is left unchanged.
        viewModel.getCards().map {
            if (tipsId == it.getId()) tipsById[tipsId] = it
        }
        if (tipsById.isEmpty()) return

        // Drops every card equal to the recorded model for its id, which covers this delete and
        // earlier ones.
        val result = viewModel.getCards().filterNot { it == tipsById[it.getId()] }
        val data = result.map { TipsCardItem(tipsCardModel = it, tipsCardViewModelDelegate = viewModel) }
        if (data.isEmpty()) {
            showEmpty()
        } else {
            sectionAdapter.update(data)
        }
    }

    private fun resetAndLoad(sort: Sort) {
        viewModel.firstLoad = true
        // Clears the old results before the new load so stale cards are not shown.
        sectionAdapter.update(ArrayList())
        viewModel.page = 1

        // Resets the old listener's page counters before it is detached at 241.
        infiniteScrollListener.resetState()
        groupieAdapter = GroupAdapter<GroupieViewHolder>().apply {
            spanCount = 2
        }

        groupieAdapter.add(sectionAdapter)
        binding.list.removeOnScrollListener(infiniteScrollListener)

        val layoutManager = StaggeredGridLayoutManager(groupieAdapter.spanCount, StaggeredGridLayoutManager.VERTICAL)
        // Behaves the same as the listener in bindUi but is bound to the new layout manager.
        infiniteScrollListener = object : InfiniteScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (viewModel.hasMore) {
                    viewModel.page = 2
                    viewModel.loadTips(page + 1, viewModel.sort)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleContentInteraction(recyclerView)
                binding.list.getChildAt(0)?.let {
                    val bounds = Rect()
                    it.getLocalVisibleRect(bounds)
                    binding.bottomDivider.visibility =
                        if (bounds.top == 0) View.GONE else View.VISIBLE
                }
            }
        }

        binding.list.apply {
            adapter = groupieAdapter
            this.layoutManager = layoutManager
            itemAnimator = null
            addOnScrollListener(infiniteScrollListener)
        }

        // Requests the first load with the given sort, leaving the page to the view model's
        // default.
        viewModel.loadTips(sort = sort)
    }

    private fun trackTipsImpression(tipsCardModel: TipsCardModel) {
        // The condition records the active sort as "so=" followed by its value.
        analyticsHelper.logEvent(ContentInteraction(
            source = currentScreenFirebaseName,
            actionOn = "Tips_List",
            objectType = ObjectType.TIPS.type,
            objectName = tipsCardModel.getTipsInfo(),
            objectId = tipsCardModel.getId().toString(),
            condition = "so=${viewModel.sort.value}"
        ))
    }

    private fun onTipsCardClicked(tipsCardModel: TipsCardModel) {
        analyticsHelper.logEvent(UserInteraction(
            source = currentScreenFirebaseName,
            actionOn = "Tips_Detail",
            objectType = ObjectType.TIPS.type,
            objectName = tipsCardModel.getTipsInfo(),
            objectId = tipsCardModel.getId().toString(),
            condition = "so=${viewModel.sort.value}"
        ))

        // The hash code is passed as request id so that a later delete event can be matched to this screen.
        val navigator = NavigationHelper.getNavigator(this) ?: return
        // The fixed arguments are passed through to the navigator unchanged.
        navigator.openTipsDetail(7000, tipsCardModel.getId(), false, -1, null, "TipsList", hashCode())
    }

    private fun onTipsDeleted(deleteTipsData: DeleteTipsData) {
        // The snackbar appears only for deletes that came from this screen, but removal at 312
        // runs for every delete event.
        if (deleteTipsData.fragmentHashCode == hashCode()) {
            SnackbarHelper.show(
                requireContext(),
                binding.root,
                toastData = ToastData(
                    messageText = getString(R.string.shared_toast_TipsDeleted),
                    isPositive = false
                )
            )
        }

        removeTips(deleteTipsData.tipsId)
    }

    private fun onSortClicked() {
        analyticsHelper.logEvent(UserInteraction(
            source = currentScreenFirebaseName,
            actionOn = "BtnSort",
        ))

        // A second click while the sheet is visible dismisses it instead of opening a new one.
        sortBottomSheet
            ?.let {
                if (it.isVisible) {
                    it.dismiss()
                } else {
                    it.show(childFragmentManager, it.tag)
                }
            }
            ?: run {
                sortBottomSheet = TipsListSortBottomSheetFragment.newInstance().apply {
                    show(this@TipsListFragment.childFragmentManager, tag)
                }
            }
    }

    private fun onBackClicked() {
        analyticsHelper.logEvent(UserInteraction(
            source = currentScreenFirebaseName,
            actionOn = "BtnReturn"
        ))

        // Closes the screen after logging the return click.
        finish()
    }
}
