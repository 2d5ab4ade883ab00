/*
 * Abstract base for a screen that shows tips cards in a two-column staggered grid, loads further
 * pages on scroll and reports each card once when it is fully on screen. Subclasses supply both
 * view models and handle loading, errors, empty results and page requests. onCreateView builds the
 * view models and inflates the layout; onViewCreated then sets up the grid, subscribes to
 * viewModel.tipsItems and only then calls initViewModel, so the list and observer exist before any
 * data arrives. Loaded data reaches onTipsLoaded, and displayTips turns models into TipsCardItem
 * rows in the shared section. A fragment result keyed by resultKey, registered on an ancestor,
 * tells the home view model to hide the app bar.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.ProfileFavoritesHomeFragment
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.ProfilePostHomeFragment
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieAdapter
import app.databinding.RecyclerBaseBinding
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.TipsBaseViewModel as BaseTipsViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.BaseProfileHomeViewModel as HomeViewModel
import app.ui.list.GridSpanItem
import com.dorritor.circle.architecture.common.ResourceObserver
import app.support.ApiErrorMapper
import com.dorritor.circle.architecture.widget.tipscard.TipsCardItem
import com.dorritor.circle.architecture.widget.tipscard.TipsCardModel
import app.viewmodel.RequestKeys

abstract class BaseTipsFragment : NewBaseFragment() {

    lateinit var vpm: ViewModelProvider.Factory

    private lateinit var viewModel: BaseTipsViewModel
    private lateinit var homeViewModel: HomeViewModel

    lateinit var binding: RecyclerBaseBinding

    lateinit var groupieAdapter: GroupieAdapter
    lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager
    lateinit var infiniteScrollListener: InfiniteScrollListener
    /**
     * The single group in the adapter; its header slot holds the loading spinner, and an empty
     * groups list means no card is shown yet.
     */
    val section = Section()

    /**
     * Computed once per instance and used both to register and to clear the result listener.
     */
    val resultKey = RequestKeys.newRandomId()

    /**
     * Remembers which ancestor got the listener, because that ancestor can be one or two levels
     * up.
     */
    private var resultListenerHost: Fragment? = null

    /**
     * Abstract methods for subclasses to implement
     */
    abstract fun createViewModel(): BaseTipsViewModel
    abstract fun createHomeViewModel(): HomeViewModel
    abstract fun initViewModel()

    abstract fun showEmptyState()
    abstract fun showError(throwable: Throwable)
    abstract fun onTipsLoaded(data: List<TipsCardModel>)
    abstract fun trackTipsImpression(tipsCardModel: TipsCardModel, realPosition: Int)
    abstract fun loadPage(page: Int)
    abstract fun setTotalItemCount(count: Int)

    override fun getCurrentScreenFirebaseName() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inside the post and favorites home fragments, the result listener is registered one level higher.
        val parentFrag = if (parentFragment is ProfilePostHomeFragment || parentFragment is ProfileFavoritesHomeFragment) {
            parentFragment?.parentFragment
        } else {
            parentFragment
        }
        // The listener calls homeViewModel.setAppbarHide(), which is only assigned in onCreateView; a
        // result arriving before the view exists would hit an uninitialized lateinit.
        parentFrag?.setFragmentResultListener(resultKey) { _, _ -> homeViewModel.setAppbarHide() }
        resultListenerHost = parentFrag
    }

    override fun onDestroy() {
        // Removes the listener from the ancestor, which can outlive this fragment, so a later
        // result does not call into this destroyed instance.
        resultListenerHost?.clearFragmentResultListener(resultKey)
        resultListenerHost = null
        super.onDestroy()
    }

    override fun onBindViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both view models are created again each time a view is created, before anything reads
        // them.
        viewModel = createViewModel()
        homeViewModel = createHomeViewModel()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_tips_item, container, false)
        // Ties binding updates to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        bindObservers()
        initViewModel()
    }

    fun initUi() {
        initGroupie()
    }

    private fun initGroupie() {
        groupieAdapter = GroupieAdapter()
        groupieAdapter.add(section)
        staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        infiniteScrollListener = object : InfiniteScrollListener(staggeredGridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Nothing is requested once the view model reports no next page. The listener's
                // page is passed on plus one, so page 1 requests loadPage(2).
                if (viewModel.hasNextPage) {
                    viewModel.refreshStatus = 2
                    loadPage(page+1)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Impressions are checked only while the profile tab is selected, and each scroll
                // event starts its own coroutine for the check.
                if (UserProfileFragment.isSelected) {
                    lifecycleScope.launch { handleContentInteraction(recyclerView) }
                }
            }
        }

        val itemList = binding.recyclerView

        itemList.apply {
            adapter = groupieAdapter
            layoutManager = staggeredGridLayoutManager
            addOnScrollListener(infiniteScrollListener)
            // Turns off item animations so section updates replace cards without animating.
            itemAnimator = null
        }
    }

    // Marks cards shown in full on screen as seen and reports them, stopping at the first one that is not.
    private fun handleContentInteraction(recyclerView: RecyclerView) {
        val tipsList = viewModel.getCachedTipsCardModels()
        val totalItemCount = tipsList.size
        // With an empty cache there is nothing to match against the visible children.
        if (totalItemCount == 0) return
        val locationArr = IntArray(2)
        repeat(recyclerView.childCount) { i ->
            val child = recyclerView.getChildAt(i)
            val adapterPosition = recyclerView.getChildAdapterPosition(child)
            // A child whose adapter position falls outside the cache ends the whole scan. For
            // example, with 10 cached models, a child at position 10 stops it.
            if (adapterPosition in 0..<totalItemCount) {
                val item = tipsList[adapterPosition]
                val realPosition = adapterPosition
                // The hasLogged flag keeps each card from being reported more than once, even
                // when it is scrolled past again.
                if (!item.hasLogged) {
                    child.getLocationInWindow(locationArr)
                    // The card's bottom edge is its window y plus its measured height. With y
                    // 1800, height 400 and a 2000 screen, 2200 is past the screen, so the scan
                    // stops and the card stays unlogged for a later scroll.
                    if (locationArr[1] + child.measuredHeight > ApiErrorMapper.screenHeight()) return
                    item.hasLogged = true
                    trackTipsImpression(item, realPosition)
                }
            } else {
                return
            }
        }
    }

    fun displayTips(data: List<TipsCardModel>) {
        val models = data.map {
            TipsCardItem(
                tipsCardModel = it,
                tipsCardViewModelDelegate = viewModel
            )
        }

        section.update(models)

        // Lowers the total by the gap between resultCount and the items built. For example,
        // totalCount 50, resultCount 20 and 18 items give 48.
        val displayedTotal = viewModel.totalCount - (viewModel.resultCount - models.size)
        setTotalItemCount(displayedTotal)

        if (viewModel.initially) {
            val itemList = binding.recyclerView
            // Posted so the scroll runs after the section update has been laid out.
            itemList.post {
                itemList.smoothScrollToPosition(0)
            }
        }
    }

    fun bindObservers() {
        viewModel.tipsItems.observe(viewLifecycleOwner, object : ResourceObserver<List<TipsCardModel>>() {
            override fun onError(throwable: Throwable) {
                // The spinner is removed first. The empty state follows only when no card was ever
                // shown, so an error on a later page leaves the list visible.
                section.removeHeader()
                showError(throwable)
                if (section.groups.size == 0) {
                    showEmptyState()
                }
            }

            override fun onLoading() {
                // The spinner is shown only on the first load, not while later pages are loading.
                if (section.groups.size == 0) {
                    section.setHeader(GridSpanItem(R.layout.common_loading_top_layout))
                }
            }

            override fun onSuccess(data: List<TipsCardModel>) {
                section.removeHeader()
                // An empty result shows the empty state and skips onTipsLoaded.
                if (data.isEmpty()) {
                    showEmptyState()
                    return
                }
                onTipsLoaded(data)
            }
        })
    }

}
