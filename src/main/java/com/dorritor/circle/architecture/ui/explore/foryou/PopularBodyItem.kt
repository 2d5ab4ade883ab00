/*
 * Shows the For You feed as one Groupie item that holds a nested two-span grid of outfit cards,
 * with a tips section and a recommend-user section spliced in at fixed card positions.
 * createViewHolder binds the layout, builds the adapter and scroll listeners, then subscribes to
 * the ForYouViewModel; each result flows into a handle method that rebuilds items and pushes it
 * into bodyItemSection. items and outfitCardModels are shared state: items maps adapter rows back
 * to card numbers for impression tracking, and both are replaced on each successful load.
 * Scroll-to-top sets two pending flags that the next tips and recommend-user updates consume. The
 * anonymous scroll limit is reset whenever section visibility changes.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreViewModel
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardComponent
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardItem
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import org.jetbrains.anko.sdk25.coroutines.onClick
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.databinding.ItemExploreBodyBinding
import decoration.SpaceItemDecoration
import com.dorritor.circle.architecture.ui.explore.NoMoreFooterItem
import logging.Logger
import observer.ResultObserver
import star.StarHelper
import com.dorritor.circle.architecture.widget.tipscard.TipsCardModel
import com.dorritor.circle.architecture.widget.usercard.UserCardModel
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate
import support.ScreenTimingTracker as AnalyticsTracker
import app.support.ApiErrorMapper as ApiErrorTypeResolver

/**
 * viewModel is internal so the two scroll listeners in this package can reach it; sourceTags is
 * passed as-is to every outfit card and recommend-user item.
 */
class PopularBodyItem(
    private val context: Context,
    internal val viewModel: ForYouViewModel,
    private val exploreViewModel: ExploreViewModel,
    private val mainActivityViewModel: MainActivityViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val userCardViewModelDelegate: UserCardViewModelDelegate,
    private val sourceTags: List<String>?
) : BindableItem<ItemExploreBodyBinding>() {

    /**
     * Assigned first thing in createViewHolder; every other method reads it, so none may run
     * before that.
     */
    private lateinit var binding: ItemExploreBodyBinding

    /**
     * Assigned inside the apply block in initRecyclerView.
     */
    private lateinit var groupieAdapter: GroupAdapter<GroupieViewHolder>

    /**
     * Only bodyItemSection is added to the adapter; the tip and recommend-user sections appear
     * only when placed inside items, which is then pushed into bodyItemSection.
     */
    private lateinit var bodyItemSection: Section
    private lateinit var tipSection: Section
    private lateinit var recommendUserSection: Section

    /**
     * Both listeners are built in initRecyclerView over the same grid layout manager; the infinite
     * one is always attached, the block one only after an anonymous-user result of true.
     */
    private lateinit var anonymousBlockScrollListener: BlockScrollListener
    private lateinit var infiniteScrollListener: InfiniteScrollListener

    /**
     * Mirrors the groups shown in bodyItemSection, in order: OutfitCardItems plus, when inserted,
     * tipSection and recommendUserSection.
     */
    private val items: MutableList<Group> = mutableListOf()
    /*存放刚拿到 API 的原始数据，用于运行时计算曝光*/
    private val outfitCardModels: MutableList<OutfitCardModel> = mutableListOf()
    /**
     * Set once the tip hint has been dismissed by scrolling; nothing here resets it, so that
     * dismissal happens at most once per item instance.
     */
    private var hasTriggeredLoadMore = false

    /**
     * A card number, not a list index: findOutfitCardIndex shifts it past non-card groups, so the
     * section lands before the 11th card.
     */
    private val recommendUserInsertIndex = 10
    /**
     * Set by scroll-to-top and passed as scrollToFirst to the next HorizontalRecommendUserItem,
     * then cleared; tipSectionPending works the same for TipsSectionItem.
     */
    private var recommendUserPending: Boolean = false

    private val tipSectionInsertIndex = 4
    private var tipSectionPending: Boolean = false

        /**
         * Estimates the scroll distance as first visible position times that child's height minus
         * its top, e.g. position 3, height 300, top -50 gives 950; returns null when no view is
         * found for that position.
         */
        fun computeScrollOffset(recyclerView: RecyclerView): Int? {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            val position = layoutManager.findFirstVisibleItemPosition()
            val child = layoutManager.findViewByPosition(position) ?: return null

            return position * child.height - child.top
        }

        /**
         * Runs before each new first-page request: pageNumber returns to 1, the base listener's
         * page state resets, and the footer and cards leave the screen, while items stays until
         * the next successful load rebuilds it.
         */
        fun resetPagination() {
            viewModel.pageNumber = 1
            infiniteScrollListener.resetState()

            bodyItemSection.removeFooter()
            bodyItemSection.clear()
        }

    /**
     * Every observer is tied to lifecycleOwner and touches the sections, binding or listeners, so
     * this must run after initRecyclerView.
     */
    private fun bindObservers(){
        /*监听匿名用户状态，添加防滚动 Listener*/
        mainActivityViewModel.isAnonymousUser.observe(lifecycleOwner, object: ResultObserver<Boolean>(){
            override fun onSuccess(data: Boolean) {
                // Only a true result attaches the blocking listener; a false result leaves
                // scrolling as it is.
                if (data) {
                    binding.childRecyclerView.addOnScrollListener(anonymousBlockScrollListener)
                }
            }
        })
        /*加载 OutfitCard 的数据，以及异常的处理*/
        viewModel.outfitCards().observe(lifecycleOwner, object: ResultObserver<List<OutfitCardModel>>(){
            override fun onLoading() {
                showLoading()
            }
            override fun onSuccess(data: List<OutfitCardModel>) {
                // Success and error both log the end time and stop the "Explore-ForYou" trace
                // before handling the result.
                val timeStamps = System.currentTimeMillis()
                Logger.debug("foryou api end time:%s", timeStamps.toString())
                AnalyticsTracker.stopTrace("Explore-ForYou")
                handleLoadSuccess(data)
            }
            override fun onError(throwable: Throwable) {
                val timeStamps = System.currentTimeMillis()
                Logger.debug("foryou api end time:%s", timeStamps.toString())
                AnalyticsTracker.stopTrace("Explore-ForYou")
                handleLoadError(throwable)
            }
        })

        // Updated card lists take the same rebuild path as a first load, without stopping the
        // trace; null values are ignored.
        viewModel.outfitCardsUpdated().observe(lifecycleOwner, FunctionObserver {
            it?.let { data -> handleLoadSuccess(data) }
        })

        viewModel.scrollToTopEvent().observe(lifecycleOwner, FunctionObserver {
            val layoutManager = binding.childRecyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(0, 0)
            // Marks both nested sections so the next items built for them scroll their own lists
            // back to the start.
            recommendUserPending = true
            tipSectionPending = true
        })

        viewModel.filterCount().observe(lifecycleOwner, FunctionObserver {
            binding.filterLayout.setFilteredNum(it)
        })

        /*过滤栏的事件点击,需要请求数据*/
        viewModel.exploreEvent().observe(lifecycleOwner, FunctionObserver {
            // Only FILTER_APPLIED is acted on; the pagination reset comes first so the request
            // starts again at page 1 with no stale cards shown.
            when (it) {
                ExploreEvent.FILTER_APPLIED -> {
                    resetPagination()

                    /*请求数据*/
                    viewModel.clearData()
                    viewModel.updateSelectedFilterCount()
                    viewModel.requestOutfitList()
                }
                else -> {

                }
            }
        })

        // Same sequence as a filter change, without recounting filters, followed by onRefreshed.
        viewModel.refreshEvent().observe(lifecycleOwner, FunctionObserver {
            /*重设页数*/
            resetPagination()
            /*请求数据*/
            viewModel.clearData()
            viewModel.requestOutfitList()
            viewModel.onRefreshed()
        })

        /*加载 RecommendUser 的数据*/
        viewModel.recommendUsers().observe(lifecycleOwner, object: ResultObserver<List<UserCardModel>>(){
            override fun onLoading() {
                showLoading()
            }
            override fun onSuccess(data: List<UserCardModel>) {
                handleRecommendUsers(data)
                // With isPagingHit false, showLoadMoreFooter puts the NoMoreFooterItem footer
                // under the list.
                if (!viewModel.isPagingHit) {
                    showLoadMoreFooter()
                }
            }
            override fun onError(throwable: Throwable) {
                // A failure only drops the footer; the section and items are left untouched and
                // the delegate handles the error.
                bodyItemSection.removeFooter()
                userCardViewModelDelegate.apiErrorHandler(throwable)
            }
        })

        /*滚动到 Tip 的位置*/
        viewModel.scrollToTipsEvent().observe(lifecycleOwner) {
            /*滚动到合适位置*/
            val layoutManager = binding.childRecyclerView.layoutManager as LinearLayoutManager
            // Scrolls to the same index insertTipSection uses, then hides the hint, records it as
            // shown and marks the scroll request done.
            layoutManager.scrollToPositionWithOffset(tipSectionInsertIndex, 0)

            viewModel.trackScrollToTips()
            viewModel.setTipHintVisible(false)
            viewModel.markTipHintShown()
            viewModel.completeScrollToTips()
        }

        /*加载 Tip 的数据*/
        viewModel.tipsCards().observe(
            lifecycleOwner,
            object : ResultObserver<List<TipsCardModel>>() {
                override fun onSuccess(data: List<TipsCardModel>) {
                    handleTipSections(data)
                }

                // A tip load failure removes the tip section from the list before the delegate
                // handles the error.
                override fun onError(throwable: Throwable) {
                    removeTipSection()
                    userCardViewModelDelegate.apiErrorHandler(throwable)
                }
            }
        )

        /*loading finished: reveal the list if it is still hidden*/
        viewModel.loadingState().observe(lifecycleOwner) { isLoading ->
            if (!isLoading) {
                // Only a finished load reveals the list, and only if it is still INVISIBLE.
                revealRecyclerView()
            }
        }
    }

    /**
     * The adapter's span count of 2 sizes the grid, and its spanSizeLookup lets each Groupie item
     * decide how many spans it takes.
     */
    private fun initRecyclerView(){
        val manager = GroupAdapter<GroupieViewHolder>().apply {
            setSpanCount(2)
            groupieAdapter = this
        }

        val layoutManager = GridLayoutManager(context, manager.spanCount).apply {
            spanSizeLookup = manager.spanSizeLookup
        }

        // Both listeners get this item so they can reach viewModel.
        infiniteScrollListener = InfiniteScrollListener(layoutManager, this)
        anonymousBlockScrollListener = BlockScrollListener(layoutManager, this)

        // One dp in pixels, used as the spacing between cells.
        val recyclerViewDp = context.resources.getDimensionPixelSize(R.dimen.dp_1)

        binding.childRecyclerView.apply {
            adapter = groupieAdapter

            (itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)

            /*布局管理器*/
            this.layoutManager = layoutManager

            addItemDecoration(SpaceItemDecoration(recyclerViewDp))

            addOnScrollListener(infiniteScrollListener)

            // Captured by the listener below and only ever added to, so it holds the net vertical
            // scroll since setup.
            var totalDy = 0
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The line view is shown only while the estimated offset is zero or less, i.e.
                    // at the very top.
                    computeScrollOffset(recyclerView)?.let { scrollOffset ->
                        binding.lineView.visibility =
                            if (scrollOffset > 0) {
                                View.GONE
                            } else View.VISIBLE
                    }

                    // Impressions are checked on every scroll callback, however small.
                    trackOutfitCardImpressions(recyclerView)

                    totalDy += dy

                    // After a net 200 px of downward scroll while the tip tutorial is shown, the
                    // hint is dismissed and recorded as shown.
                    if (totalDy > 200
                        && !this@PopularBodyItem.hasTriggeredLoadMore
                        && viewModel.showTipTutorial.get()
                    ) {
                        hasTriggeredLoadMore = true
                        viewModel.setTipHintVisible(false)
                        viewModel.markTipHintShown()
                    }
                }
            })
        }

        /*add body section to the adapter when init*/
        recommendUserSection = Section()
        tipSection = Section()
        bodyItemSection = Section()

        // The tip and recommend-user sections are created empty and enter the list only through
        // items.
        groupieAdapter.add(bodyItemSection)
    }

    /**
     * Walks the attached children in layout order, skipping non-card views. Each card's adapter
     * position is mapped to its card number, and any card already pinned is skipped, so each model
     * is reported once. The walk stops at the first unmapped position or at the first unpinned
     * card whose bottom passes the screen height, e.g. top 1800 plus height 400 gives 2200, which
     * is past a 2000 px screen.
     */
    private fun trackOutfitCardImpressions(recyclerView: RecyclerView) {
        if (outfitCardModels.count() == 0) {
            return
        }

        val outfitCards = outfitCardModels.count()

        // Reused for each card's window coordinates; index 1 holds the top.
        val location = IntArray(2)
        var index = 0

        while (index < recyclerView.childCount) {
            val childView = recyclerView.getChildAt(index)

            if (childView is OutfitCardComponent) {
                val pos = recyclerView.getChildAdapterPosition(childView)

                // Adapter positions also count the rows of the tip and recommend-user sections,
                // so the position is mapped back to the outfit card index.
                val adjustedPos = outfitCardIndexAt(pos)
                /*满足条件则跳出循环*/
                if (adjustedPos < 0 || adjustedPos >= outfitCards) {
                    break
                }

                val model = outfitCardModels[adjustedPos]
                model.position = adjustedPos
                if (!model.pinned) {
                    childView.getLocationInWindow(location)
                    val top = location[1]
                    val bottom = top + childView.measuredHeight
                    if (bottom <= ApiErrorTypeResolver.screenHeight()) {
                        model.pinned = true
                        viewModel.trackOutfitCardImpression(model)
                    } else {
                        /*找到不在 ready 的就不必往下遍历了*/
                        break
                    }
                }
            }

            index++
        }
    }

    /**
     * Sums each group's row count until a card starts at adapterPos, then returns how many cards
     * came before it. For example, with four cards, a one-row tip section and then a card,
     * position 5 gives 4. An empty section adds no rows, and a position that is not a card row
     * (such as the footer) gives -1.
     */
    private fun outfitCardIndexAt(adapterPos: Int): Int {
        var rows = 0
        var cards = 0
        items.forEach { item ->
            if (item is OutfitCardItem) {
                if (rows == adapterPos) {
                    return cards
                }
                cards++
            }
            rows += item.itemCount
        }
        return -1
    }

    /**
     * Errors go to the explore view model for display; the current cards stay.
     */
    private fun handleLoadError(e: Throwable) {
        bodyItemSection.removeFooter()
        exploreViewModel.postError(e)
    }

    /**
     * An empty list clears the cards and shows EmptyRecommendBodyItem as the footer, leaving
     * items, outfitCardModels, the anonymous limit and setDataLoaded unchanged.
     */
    private fun handleLoadSuccess(data: List<OutfitCardModel>) {
        if (data.isEmpty()) {
            showEmptyState()
            return
        }

        items.clear()
        items.addAll(
            data.mapIndexed { index, model ->
                OutfitCardItem(
                    model,
                    viewModel,
                    lifecycleCoroutineScope,
                    { viewModel.onOutfitCardClick(model, index) },
                    { isOriginalItem, _ ->
                        if (isOriginalItem) {
                            // The animation plays only when isOriginalItem is true; the star is
                            // sent to the view model either way.
                            StarHelper.showStarAnimation(context = context)
                        }
                        viewModel.onOutfitCardStar(model)
                    },
                    sourceTags
                )
            }
        )

        /*满足条件时，在第 10 个 OC 的位置插入 recommendUser*/
        val shouldShowRecommendUser = viewModel.canShowRecommendUser(countOutfitCards())
        // findOutfitCardIndex(10) is -1 unless there are at least 11 cards, so shorter lists never
        // get the recommend-user section.
        if (shouldShowRecommendUser && findOutfitCardIndex(recommendUserInsertIndex) != -1) {
            items.add(
                findOutfitCardIndex(recommendUserInsertIndex),
                recommendUserSection
            )
        }

        /*满足条件时，在第 4 个 OC 的位置插入 tipSection*/
        insertTipSection()

        // Footer handling comes after the update so the footer stays under the new rows.
        bodyItemSection.update(items)
        if (!viewModel.isPagingHit) {
            showLoadMoreFooter()
        }

        // Replaced after the rows are shown; trackOutfitCardImpressions indexes this list by card
        // number.
        outfitCardModels.clear()
        outfitCardModels.addAll(data)

        // Must follow the final items, because the visibility checks read which sections it
        // contains.
        updateScrollListener()

        viewModel.setDataLoaded(true)
    }

    /**
     * Needs at least 5 cards, since findOutfitCardIndex(4) is -1 otherwise.
     */
    private fun insertTipSection() {
        if (viewModel.canShowTipSection(countOutfitCards())) {
            if (findOutfitCardIndex(tipSectionInsertIndex) != -1) {
                items.add(
                    findOutfitCardIndex(tipSectionInsertIndex),
                    tipSection
                )
            }
        }
    }

    private fun countOutfitCards(): Int =
        items
            .filterIsInstance<OutfitCardItem>()
            .size

    /**
     * Reports to the view model, and returns, whether the section is both in items and has
     * content.
     */
    private fun updateRecommendUserVisibility(): Boolean {
        viewModel.setRecommendUserVisible(
            items.contains(recommendUserSection)
                    && recommendUserSection.groups.isNotEmpty()
        )
        return items.contains(recommendUserSection)
                && recommendUserSection.groups.isNotEmpty()
    }

    /**
     * Returns the items index of the card whose zero-based card number is targetIndex, moving the
     * target one step for each non-card group passed. For example, in [card, card, tip, card]
     * target 2 gives 3, and with too few cards it gives -1.
     */
    private fun findOutfitCardIndex(targetIndex: Int): Int {
        var adjustedIndex = targetIndex

        items.forEachIndexed { index, item ->
            if (item is OutfitCardItem) {
                if (index == adjustedIndex) {
                    return index
                }
            } else {
                adjustedIndex += 1
            }
        }

        return -1
    }

    /**
     * Scenario 1 sets the limit as if neither section is shown, scenario 2 uses what is really
     * shown, and any other value leaves the listener as it is.
     */
    private fun updateScrollListener() {
        when (viewModel.anonymousScenario()) {
            /*匿名用户，场景1，不显示*/
            1 -> {
                anonymousBlockScrollListener.resetAnonymousUserMaxIndex(
                    isRecommendUserShow = false,
                    isStylingTipShow = false
                )
            }
            /*匿名用户，场景2，如有则显示*/
            2 -> {
                anonymousBlockScrollListener.resetAnonymousUserMaxIndex(
                    isRecommendUserShow = updateRecommendUserVisibility(),
                    isStylingTipShow = updateTipSectionVisibility()
                )
            }
        }
    }

    /**
     * Loading only removes the footer; existing cards stay visible.
     */
    private fun showLoading() {
        bodyItemSection.removeFooter()
    }

    /**
     * A non-empty list fills the section with one horizontal item and sets the limit with the
     * recommend users counted as shown; an empty list removes the section from the list.
     */
    private fun handleRecommendUsers(data: List<UserCardModel>) {
        if (data.isNotEmpty()) {
            anonymousBlockScrollListener.resetAnonymousUserMaxIndex(
                isRecommendUserShow = true,
                isStylingTipShow = updateTipSectionVisibility()
            )

            recommendUserSection.update(
                listOf(
                    HorizontalRecommendUserItem(
                        listUserCardModel = data,
                        userCardViewModelDelegate = userCardViewModelDelegate,
                        lifecycleOwner = lifecycleOwner,
                        lifecycleCoroutineScope = lifecycleCoroutineScope,
                        context = context,
                        scrollToFirst = recommendUserPending,
                        traceUserCardContentInteraction = { viewModel.onRecommendUserFollowed(it) },
                        listEnterScreenPath = sourceTags
                    )
                )
            )
            // Cleared so only the first item built after scroll-to-top scrolls back to the start.
            recommendUserPending = false
        } else {
            removeRecommendUserSection()
        }
    }

    /**
     * Besides clearing the section, it is taken out of items and the body re-rendered, so
     * outfitCardIndexAt stops counting it.
     */
    private fun removeRecommendUserSection() {
        items.remove(recommendUserSection)
        recommendUserSection.clear()
        bodyItemSection.update(items)
    }

    /**
     * Same contract as updateRecommendUserVisibility, for the tip section.
     */
    private fun updateTipSectionVisibility(): Boolean {
        viewModel.setTipSectionVisible(
            items.contains(tipSection)
                    && tipSection.groups.isNotEmpty()
        )
        return items.contains(tipSection)
                && tipSection.groups.isNotEmpty()
    }

    private fun removeTipSection() {
        items.remove(tipSection)
        tipSection.clear()
        bodyItemSection.update(items)
    }

    /**
     * Empty data removes the section and hides both the hint and the section flag; otherwise the
     * section gets one TipsSectionItem. Either way the anonymous limit is reset with the tips
     * state set and the recommend-user state read from items.
     */
    private fun handleTipSections(tipSections: List<TipsCardModel>) {
        if (tipSections.isEmpty()) {
            removeTipSection()

            viewModel.setTipHintVisible(false)
            viewModel.setTipSectionVisible(false)

            anonymousBlockScrollListener.resetAnonymousUserMaxIndex(
                isRecommendUserShow = updateRecommendUserVisibility(),
                isStylingTipShow = false
            )
        } else {
            anonymousBlockScrollListener.resetAnonymousUserMaxIndex(
                isRecommendUserShow = updateRecommendUserVisibility(),
                isStylingTipShow = true
            )

            // The hint depends on shouldShowTipHint, but the section is marked visible regardless.
            if (viewModel.shouldShowTipHint()) {
                viewModel.setTipHintVisible(true)
            }
            viewModel.setTipSectionVisible(true)

            tipSection.update(
                listOf(
                    TipsSectionItem(
                        lifecycleOwner = lifecycleOwner,
                        tipsCardModels = tipSections,
                        forYouViewModel = viewModel,
                        tipsScrollToFirst = tipSectionPending,
                        traceTipCardContentInteraction = { viewModel.onTipCardSelected(it) }
                    )
                )
            )
            tipSectionPending = false
        }
    }

    /**
     * Clears the cards and uses the footer slot for the empty view.
     */
    private fun showEmptyState() {
        bodyItemSection.clear()
        bodyItemSection.setFooter(Section(EmptyRecommendBodyItem()))
    }

    /**
     * The old footer is removed first so only one footer is set.
     */
    private fun showLoadMoreFooter() {
        bodyItemSection.removeFooter()
        bodyItemSection.setFooter(Section(NoMoreFooterItem()))
    }

    private fun revealRecyclerView() {
        val rv = binding.childRecyclerView
        // Only an INVISIBLE list is shown; a GONE list stays hidden.
        if (rv.visibility == View.INVISIBLE) {
            rv.visibility = View.VISIBLE
        }
    }

    /**
     * The recency tap only opens its filter, while the filter tap also records a "Filter_All"
     * interaction.
     */
    private fun bindListeners(){
        binding.filterLayout.let { view ->
            view.recencyContainer.setOnClickListener {
                viewModel.showRecencyFilter()
            }
            view.filterContainer.setOnClickListener {
                viewModel.openFilter()
                viewModel.trackOutfitListInteraction("Filter_All")
            }
        }
    }

        /**
         * Setup runs here rather than in bind, once per created view holder, in this order:
         * binding, then adapter and listeners, then observers that depend on both.
         */
        override fun createViewHolder(itemView: View): com.xwray.groupie.databinding.GroupieViewHolder<ItemExploreBodyBinding> {
            binding = DataBindingUtil.bind(itemView)!!
            initRecyclerView()
            bindListeners()
            bindObservers()
            return com.xwray.groupie.databinding.GroupieViewHolder(binding)
        }

        /**
         * Left empty because all content arrives through the observers.
         */
        override fun bind(viewBinding: ItemExploreBodyBinding, position: Int) {
        }

        override fun getLayout(): Int = R.layout.item_explore_body

}
