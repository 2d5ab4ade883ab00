/*
 * Hosts the two-column For You outfit feed as one Groupie item whose own RecyclerView is built
 * when its view holder is created. Card, recommended-user and tip results arrive through view
 * model observers and are merged into one ordered `items` list, then pushed into
 * `bodyItemSection`. The tip and recommended-user sections are spliced in before fixed card
 * counts, so scroll tracking has to undo those offsets to map an adapter position back to a card
 * model. Scroll listeners handle paging, the anonymous-user block, the top spacer, a one-time
 * header threshold and card impression tracking, and filter events reset the feed and reload it.
 */
package app.explore.body

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.ListPanelBaseBinding
import com.dorritor.circle.architecture.ui.explore.AnonymousBlockScrollListener
import app.explore2.EmptyFeedItem
import app.explore2.FeedEndItem
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.support.PagePerformanceTracker
import app.support.ScreenUtils
import app.tips2.TipsCardModel
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreViewModel
import com.dorritor.circle.architecture.ui.explore.foryou.ExploreEvent
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardComponent
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardItem
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.Group
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieAdapter
import decoration.SpacingItemDecoration
import com.xwray.groupie.databinding.BindableItem
import item.BindableViewHolder
import logging.Logger
import ui.common.ClearCacheUtils
import user.follow.UserCardDelegate
import user.follow.UserCardModel

/**
 * Accumulated vertical scroll, in pixels, that must be exceeded before `onScrolledPastThreshold`
 * acts.
 */
private const val FAVORITE_TUTORIAL_RANGE = 200

/**
 * Zero-based card count: the recommended-user section goes before the eleventh outfit card.
 */
private const val RECOMMEND_USER_POSITION = 10
/**
 * Zero-based card count: the tip section goes before the fifth outfit card.
 */
private const val TIPS_POSITION = 4

/**
 * `bind` does nothing, so every piece of wiring happens once, in `createViewHolder`. The lateinit
 * fields are only set there, so `resetFeed` and the observers must not run before it.
 */
class ExploreForYouBodyItem(
    private val context: Context,
    private val viewModel: ForYouViewModel,
    private val exploreViewModel: ExploreViewModel,
    private val mainActivityViewModel: ProfileViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private var userCardViewModelDelegate: UserCardDelegate,
    private val cardCallbacks: List<OutfitCardCallback>?,
) :
    BindableItem<ListPanelBaseBinding>() {
    private lateinit var binding: ListPanelBaseBinding
    private lateinit var infiniteScrollListener: InfiniteScrollListener
    private lateinit var anonymousBlockScrollListener: AnonymousBlockScrollListener
    private lateinit var recommendUserSection: Section
    private lateinit var tipSection: Section
    private lateinit var bodyItemSection: Section
    private lateinit var groupieAdapter: GroupieAdapter
    /**
     * One-shot flags that `refreshLive` sets. The next recommend or tip item built reads the flag
     * and then clears it, so only the first rebuild after a refresh animates.
     */
    private var animateRecommend = false
    private var animateTip = false
    private val recommendInsertPosition = RECOMMEND_USER_POSITION
    private val tipPosition = TIPS_POSITION
    /**
     * Ordered list of cards and sections last given to `bodyItemSection`. The tip and recommend
     * sections are located by membership in this list.
     */
    private var items: MutableList<Group> = mutableListOf()
    /**
     * Copy of the last non-empty card model list, indexed by card order. Impression tracking reads
     * it after it removes the section offsets.
     */
    private val cardModels = mutableListOf<OutfitCardModel>()
    /**
     * Latches true the first time the scroll threshold logic runs, so that logic runs at most once
     * for each instance.
     */
    private var thresholdReached = false

    /**
     * The order matters: the recycler and its sections must exist before the observers can deliver
     * data into them.
     */
    override fun createViewHolder(itemView: View): BindableViewHolder<ListPanelBaseBinding> {
        binding = DataBindingUtil.bind(itemView)!!
        setUpRecycler()
        bindFilterClicks()
        observeViewModel()
        return BindableViewHolder(binding)
    }

    override fun getLayout(): Int {
        return R.layout.item_explore_body
    }

    override fun bind(viewBinding: ListPanelBaseBinding, position: Int) {
        // do nothing
    }

    /**
     * Restarts paging from page 1 and empties the feed, footer included. The caller then triggers
     * a reload.
     */
    fun resetFeed() {
        viewModel.outfitPage = 1
        infiniteScrollListener.resetState()
        bodyItemSection.removeFooter()
        bodyItemSection.clear()
    }

    /**
     * A grid with two spans is used, and the adapter's span lookup lets each item choose its
     * width. `bodyItemSection` is the only group added to the adapter, so adapter positions equal
     * positions inside that section.
     */
    private fun setUpRecycler() {
        groupieAdapter = GroupieAdapter()
        groupieAdapter.spanCount = 2
        val gridLayoutManager = GridLayoutManager(context, groupieAdapter.spanCount)
        gridLayoutManager.spanSizeLookup = groupieAdapter.spanSizeLookup
        infiniteScrollListener =
            object : InfiniteScrollListener(gridLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // Requests the next page only while the view model reports more. `outfitPage`
                    // is set to 2, which `updateBlockScroll` reads to recompute block sections
                    // after the next card list is applied.
                    if (viewModel.isHasNextPage) {
                        viewModel.outfitPage = 2

                        viewModel.requestOutfitList(page + 1)
                    }
                }
            }

        // Only registered on the recycler once `anonymousUserLiveData` reports true. When its
        // block is reached, the view model's selection is cleared.
        anonymousBlockScrollListener =
            object : AnonymousBlockScrollListener(gridLayoutManager) {
                override fun onBlockReached() = viewModel.clearSelection()
            }

        val margin = context.resources.getDimensionPixelSize(R.dimen.dp_1)
        binding.recyclerView.run {
            adapter = groupieAdapter
            (itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
            layoutManager = gridLayoutManager
            i(SpacingItemDecoration(margin))
            n(infiniteScrollListener)
            // Sum of every `dy` since setup. Upward scrolls subtract, so the total reflects net
            // travel and not distance scrolled.
            var totalScrolledPixels = 0
            n(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        computeScrollOffset(recyclerView)?.let {
                            // The spacer is hidden as soon as the estimated offset is positive and
                            // shown again at the very top. A null offset leaves it as it is.
                            binding.topSpacer.visibility = if (it > 0) View.GONE else View.VISIBLE
                        }
                        //Explore foryou card tarcking
                        trackVisibleCards(recyclerView)
                        totalScrolledPixels += dy
                        onScrolledPastThreshold(totalScrolledPixels)
                    }
                },
            )
        }
        recommendUserSection = Section()
        tipSection = Section()
        bodyItemSection = Section()
        groupieAdapter.add(bodyItemSection)
    }

    /**
     * Adds the tip section before the fifth card only when the view model accepts the card count
     * and such a card exists. It runs after the recommend insertion, which sits further down, so
     * index 4 is not shifted by it.
     */
    private fun insertTipSection() {
        if (viewModel.hasAtLeastFourResults(countOutfitCards()) &&
            findCardPosition(tipPosition) != -1
        ) {
            val position = findCardPosition(tipPosition)
            items.add(position, tipSection)
        }
    }

    private fun countOutfitCards() = items.filterIsInstance<OutfitCardItem>().size

    /**
     * Counts recommend users as shown only when the section is in `items` and holds content. The
     * result is also posted through `postLoading`, so each call has that side effect.
     */
    private fun hasRecommendUsers(): Boolean {
        val isVisible =
            items.contains(recommendUserSection) && recommendUserSection.groups.size > 0
        viewModel.postLoading(isVisible)
        return isVisible
    }

    /**
     * Returns the list index of the card whose zero-based card count equals `index`, skipping
     * sections. For example, with cards c0–c3, then the tip section, then c4, index 4 returns 5.
     * It returns -1 when there are too few cards.
     */
    private fun findCardPosition(index: Int): Int {
        var count = 0
        items.forEachIndexed { i, item ->
            when (item) {
                is OutfitCardItem -> if (count++ == index) return i
            }
        }
        return -1
    }

    /**
     * On page 1 both block sections are reported absent. On page 2 they come from the current
     * list. Any other page value leaves the listener unchanged.
     */
    private fun updateBlockScroll() {
        when (viewModel.outfitPage) {
            1 -> anonymousBlockScrollListener.updateSections(false, false)
            2 -> anonymousBlockScrollListener.updateSections(hasRecommendUsers(), updateTipVisibility())
        }
    }

    //ExploreForYou card views capture
    private fun trackVisibleCards(view: RecyclerView) {
        // Nothing can be tracked before a card list has been applied.
        if (cardModels.size == 0) return
        var outFitSize = 0
        outFitSize = cardModels.size
        val location = IntArray(2)
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child is OutfitCardComponent) {
                // Worked example with the tip and one recommend item present: cards c0–c3 sit at
                // 0–3, the tip at 4, c4–c9 at 5–10, the recommend item at 11 and c10 at 12. For
                // c10, 12 becomes 11 after the tip shift and then 10 after the recommend shift.
                var idx = view.getChildAdapterPosition(child)
                // The tip section sits before the card at tipPosition, so every adapter index after
                // it is one past its card model and is shifted back by one first.
                if (idx > tipPosition && items.contains(tipSection) && tipSection.groups.size > 0) idx--
                if (idx > RECOMMEND_USER_POSITION && hasRecommendUsers()) idx--
                if (idx < 0 || idx >= outFitSize) return
                val model = cardModels[idx]
                model.position = idx
                // Each model is tracked at most once, because `isPinned` is set after its first
                // report.
                if (model.isPinned) continue
                child.getLocationInWindow(location)
                //stop at the first card whose bottom is below the screen height
                if ((location[1] + child.measuredHeight) > ScreenUtils.screenHeight())
                    return
                // Only cards whose bottom edge is within the screen height are counted as seen.
                model.isPinned = true
                viewModel.trackOutfitListClick(model)
            }
        }
    }

    private fun showError(e: Throwable) {
        bodyItemSection.removeFooter()
        exploreViewModel.postError(e)
    }

    /**
     * An empty result shows the empty footer and leaves `items` and `cardModels` as they were.
     * Otherwise the whole list is rebuilt from `models`, so each call replaces the feed and does
     * not append to it.
     */
    private fun applyCardList(models: List<OutfitCardModel>) {
        if (models.isEmpty()) {
            showEmptyState()
            return
        }
        if (items.isNotEmpty()) {
            items.clear()
        }
        items.addAll(
            models.mapIndexed { i, model ->
                OutfitCardItem(
                    model = model,
                    analyticsEventTracker = viewModel,
                    lifecycleCoroutineScope = lifecycleCoroutineScope,
                    onGalroLioTapped = { viewModel.trackGalroLio(model, i) },
                    onFavoriteToggled =
                        { isFavorite, _ ->
                            if (isFavorite) {
                                // Turning a card into a favorite clears the app cache through
                                // `ClearCacheUtils` before the tap is tracked.
                                ClearCacheUtils.clearCache(context)
                            }
                            viewModel.trackFavoriteTap(model)
                        },
                    callbacks = cardCallbacks,
                )
            },
        )
        // The recommend section is inserted before the tip section, and the tip's position at card
        // 4 is unaffected because it is earlier in the list. With 12 cards the result is c0–c3,
        // tip, c4–c9, recommend, c10–c11.
        val shouldInsertUsers = viewModel.hasAtLeastTenResults(countOutfitCards())
        if (shouldInsertUsers &&
            findCardPosition(recommendInsertPosition) != -1
        ) {
            val insertPosition = findCardPosition(recommendInsertPosition)
            items.add(insertPosition, recommendUserSection)
        }
        insertTipSection()
        bodyItemSection.update(items)
        // With no next page, the end marker is set as the footer after the update.
        if (!viewModel.isHasNextPage) {
            showEndOfFeed()
        }
        // Refreshed only after the adapter update, so the tracking indices match the list that was
        // just shown.
        cardModels.clear()
        cardModels.addAll(models)
        updateBlockScroll()
        viewModel.updateRefreshFlag(true)
    }

    private fun clearBodySection() {
        bodyItemSection.removeFooter()
    }

    /**
     * Fires only once, after more than 200 pixels of net scroll and while the header is shown. It
     * then hides the header and stores the gender filter preference.
     */
    private fun onScrolledPastThreshold(totalScrolled: Int) {
        if (thresholdReached ||
            totalScrolled <= FAVORITE_TUTORIAL_RANGE ||
            !viewModel.headerState.isShown()
        ) {
            return
        }

        thresholdReached = true
        viewModel.headerVisible = false
        viewModel.setGenderFilterPref()
    }

    /**
     * A non-empty list replaces the section's single item with a newly built one. An empty list
     * removes the section from `items` and republishes the feed.
     */
    private fun applyRecommendUsers(list: List<UserCardModel>) {
        if (list.isNotEmpty()) {
            anonymousBlockScrollListener.updateSections(true, updateTipVisibility())
            val recommendUserPresentation =
                RecommendUserCardsItem(
                    cards = list,
                    userCardViewModel = userCardViewModelDelegate,
                    lifecycleCoroutineScope = lifecycleCoroutineScope,
                    lifecycleOwner = lifecycleOwner,
                    context = context,
                    isAnimate = animateRecommend,
                    onUserClick = {
                        viewModel.trackUserClick(
                            it,
                        )
                    },
                    callbacks = cardCallbacks,
                )
            recommendUserSection.update(listOf(recommendUserPresentation))
            animateRecommend = false
        } else {
            hideRecommendUsers()
        }
    }

    /**
     * An empty list removes the tip section, hides the header and marks the filter as unchanged.
     * Any other value builds a new tip item, and the header is shown only for users who are not
     * guests.
     */
    private fun applyTips(list: List<TipsCardModel>?) {
        if (list != null && list.isEmpty()) {
            hideTips()
            viewModel.headerVisible = false
            viewModel.setFilterChanged(false)
            anonymousBlockScrollListener.updateSections(hasRecommendUsers(), false)
        } else {
            anonymousBlockScrollListener.updateSections(hasRecommendUsers(), true)
            if (viewModel.isNotGuest) viewModel.headerVisible = true
            viewModel.setFilterChanged(true)
            val tipsSectionItem =
                TipsSectionItem(
                    lifecycleOwner = lifecycleOwner,
                    tipsCardModel = list!!,
                    forYouViewModel = viewModel,
                    animateTip,
                    onTipClick = {
                        viewModel.trackTipsClick(
                            it,
                        )
                    },
                )
            tipSection.update(listOf(tipsSectionItem))
            // The animation flag is consumed so that later rebuilds do not animate.
            animateTip = false
        }
    }

    /**
     * Every observer is bound to `lifecycleOwner`, so callbacks stop when it is destroyed. Because
     * this runs from `createViewHolder`, creating a new view holder registers another set.
     */
    private fun observeViewModel() {
        mainActivityViewModel.anonymousUserLiveData.observe(
            lifecycleOwner,
            object : ResourceObserver<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    if (result) binding.recyclerView.addOnScrollListener(anonymousBlockScrollListener)
                }
            },
        )
        viewModel.outfitLoadingState.observe(
            lifecycleOwner,
            object : ResourceObserver<List<OutfitCardModel>>() {
                override fun onLoading() {
                    // A new load drops the current footer, whether it is the empty footer or the
                    // end marker.
                    clearBodySection()
                }

                override fun onSuccess(data: List<OutfitCardModel>) {
                    Logger.log(
                        "foryou api end time:%s",
                        System.currentTimeMillis().toString(),
                    )
                    PagePerformanceTracker.endApiCall("Explore-ForYou")
                    applyCardList(data)
                }

                override fun onError(throwable: Throwable) {
                    Logger.log(
                        "foryou api end time:%s",
                        System.currentTimeMillis().toString(),
                    )
                    PagePerformanceTracker.endApiCall("Explore-ForYou")
                    showError(throwable)
                }
            },
        )
        // Campaign results go through the same full replacement as normal card loads.
        viewModel.campaignLive.observe(
            lifecycleOwner,
            EventObserver { applyCardList(it) },
        )
        // The cast works because `GridLayoutManager` extends `LinearLayoutManager`. A refresh
        // scrolls to the top and arms the one-shot animations for the next recommend and tip
        // rebuilds.
        viewModel.refreshLive.observe(
            lifecycleOwner,
            EventObserver {
                (binding.recyclerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(0, 0)
                animateRecommend = true
                animateTip = true
            },
        )
        viewModel.outfitCardList.observe(
            lifecycleOwner,
            EventObserver { order -> binding.includedPanel.setFilterPosition(order) },
        )

        viewModel.shoppingGuideLive.observe(
            lifecycleOwner,
            EventObserver { event ->
                when (event) {
                    // Applying a filter clears the feed and resets paging first, so the reload
                    // starts from page 1 with no stale cards.
                    ExploreEvent.FILTER_APPLIED ->
                        run {
                            resetFeed()
                            viewModel.loadFilterOutfitCondition()
                            viewModel.updateSelectedFilterCount()
                            viewModel.reloadOutfits()
                        }
                }
            },
        )
        // Same reset-and-reload sequence as a filter change, followed by tracking of the recency
        // filter.
        viewModel.optionLoadingEvent.observe(
            lifecycleOwner,
            EventObserver {
                resetFeed()
                viewModel.loadFilterOutfitCondition()
                viewModel.reloadOutfits()
                viewModel.trackRecencyFilterClick()
            },
        )

        viewModel.outfitListState.observe(
            lifecycleOwner,
            object : ResourceObserver<List<UserCardModel>>() {
                override fun onLoading() {
                    clearBodySection()
                }

                override fun onSuccess(data: List<UserCardModel>) {
                    applyRecommendUsers(data)
                    // Recommend results can arrive after the cards, so the end marker is set again
                    // when no page remains.
                    if (!viewModel.isHasNextPage) showEndOfFeed()
                }

                override fun onError(throwable: Throwable) {
                    bodyItemSection.removeFooter()
                    userCardViewModelDelegate.handleError(throwable)
                }
            },
        )

        // Scrolls to adapter position 4, which is where the tip section sits when it is present.
        viewModel.filterGenderLive.observe(lifecycleOwner) {
            (binding.recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(tipPosition, 0)
            viewModel.postOutfitListCleared()
            viewModel.headerVisible = false
            viewModel.setGenderFilterPref()
            viewModel.trackNewFeatureTutorial()
        }

        // On a failure the tips are hidden as well as reported, so an earlier tip item is not
        // kept.
        viewModel.outfitStateLive.observe(
            lifecycleOwner,
            object : ResourceObserver<List<TipsCardModel>>() {
                override fun onSuccess(data: List<TipsCardModel>) {
                    applyTips(data)
                }

                override fun onError(throwable: Throwable) {
                    hideTips()
                    userCardViewModelDelegate.handleError(throwable)
                }
            },
        )
        // Only a false value makes a hidden list visible again.
        viewModel.filterOutfitsLive.observe(lifecycleOwner) { isReplace ->
            if (!isReplace) {
                showListIfHidden()
            }
        }
    }

    /**
     * Both panel taps are debounced, so rapid repeats do not post repeated events.
     */
    private fun bindFilterClicks() {
        binding.includedPanel.recencyContainer.onDebouncedClick {
            viewModel.postShopCampaign()
        }
        binding.includedPanel.filterContainer.onDebouncedClick {
            viewModel.postFilterClear()
            viewModel.trackFilterClick("Filter_All")
        }
    }

    /**
     * Like `hasRecommendUsers`, this reads state from `items` and also pushes it to the view model
     * through `setFilterChanged`.
     */
    private fun updateTipVisibility(): Boolean {
        val isTipData = items.contains(tipSection) && tipSection.groups.size > 0
        viewModel.setFilterChanged(isTipData)
        return isTipData
    }

    /**
     * Removing the section from `items` and clearing it keeps `hasRecommendUsers` false until new
     * users arrive.
     */
    private fun hideRecommendUsers() {
        items.remove(recommendUserSection)
        recommendUserSection.clear()
        bodyItemSection.update(items)
    }

    private fun hideTips() {
        items.remove(tipSection)
        tipSection.clear()
        bodyItemSection.update(items)
    }

    /**
     * Clears the section's groups and then sets the empty-state footer.
     */
    private fun showEmptyState() {
        bodyItemSection.clear()
        bodyItemSection.setFooter(Section(EmptyFeedItem()))
    }

    /**
     * The previous footer is removed first, so only the end marker remains.
     */
    private fun showEndOfFeed() {
        bodyItemSection.removeFooter()
        bodyItemSection.setFooter(Section(FeedEndItem()))
    }

    private fun showListIfHidden() {
        val listLoad = binding.recyclerView
        if (listLoad.visibility == View.INVISIBLE) listLoad.visibility = View.VISIBLE
    }

    // Approximate scroll offset from the first visible item's position and height.
    fun computeScrollOffset(recyclerView: RecyclerView): Int? {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // This assumes every row is as tall as the first visible one. For example, position 3 with
        // a height of 400 and a top of -120 gives 3 × 400 + 120 = 1320. It returns null when no
        // view is laid out at that position.
        return layoutManager.findViewByPosition(firstVisibleItemPosition)?.let { view ->
            firstVisibleItemPosition * view.height - view.top
        }
    }
}
