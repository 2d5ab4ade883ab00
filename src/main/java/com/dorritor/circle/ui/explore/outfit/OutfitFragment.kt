/*
 * Shows a scrollable list of outfits, loads it page by page through a view model, logs how long
 * each row stays on screen, and manages a region-specific coupon banner above the list.
 * onCreateView builds the views, view model and adapter around the single `outfits` list, which
 * the adapter, the views and the impression tracker all read, so each change to it is followed by
 * notifyDataSetChanged. onViewCreated then subscribes to loaded lists, creates the tracker and
 * starts the first load, and results arrive in handleOutfitImagesSuccess, which replaces the list
 * contents. selectOutfit removes one outfit and remembers its index, and handleWhenUndoSuccess
 * puts it back there. Much of the behavior goes through the parent ExploreFragment, reached by a
 * safe cast, so those calls do nothing under any other parent.
 */
package com.dorritor.circle.ui.explore.outfit

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.BlockUserEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent as ComeBackFromBackgroundEvent
import com.dorritor.circle.data.model.Coupon
import com.dorritor.circle.data.model.CouponRegion
import com.dorritor.circle.data.model.ImageInfo
import com.dorritor.circle.data.model.Outfit
import com.dorritor.circle.data.model.OutfitItem as OutfitItem2
import com.dorritor.circle.data.model.OutfitTag
import com.dorritor.circle.data.model.ShowingItem
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.OutfitRepository
import com.dorritor.circle.data.source.remote.network.RxBus as EventBus
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.extensions.applySchedulers
import app.extensions.openUrl
import com.dorritor.circle.extensions.runAfterLayout
import app.deeplink.showErrorDialog
import com.dorritor.circle.extensions.showLoadErrorDialog
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ItemImpressionEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.base.firebase.definition.ObjectType as ContentType
import com.dorritor.circle.ui.explore.ExploreFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.main.MainNavigator
import com.dorritor.circle.ui.main.WebSchemeActivity
import com.dorritor.circle.ui.search.FragmentSelectListener
import com.dorritor.circle.util.ImpressionTracker

import io.reactivex.Notification

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.intentFor

class OutfitFragment : BaseFragment(), FragmentSelectListener {
    override fun onBackPressEvent(backPressEvent: BackPressEvent) {
        //no-op
    }

    override fun onComeBackFromBackgroundEvent(comeBackFromBackGroundEvent: ComeBackFromBackgroundEvent) {
        //no-op
    }


    companion object {
        /**
         * Takes no arguments and reads no Bundle; every field is set again from onCreateView on.
         */
        fun newInstance(): OutfitFragment {
            return OutfitFragment()
        }
    }

    /** ViewModel. */
    private lateinit var viewModel: OutfitViewModel

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var outfitExploreAdapter: OutfitExploreAdapter

    /**
     * Item clicks are acted on only while this is false; onBindViewModel sets it to false.
     */
    private var isFirstLoad: Boolean = false

    /**
     * Created in initItemTracker and null before that, which is why every use goes through a safe
     * call.
     */
    private var impressionTracker: ImpressionTracker<OutfitItem2>? = null
    /**
     * Becomes true at the end of initItemTracker; lifecycle callbacks check it before starting,
     * stopping or flushing the tracker.
     */
    private var isReady: Boolean = false
    private var clickedPosition: Int = 0

    /**
     * The outfit at clickedPosition when the row was tapped.
     */
    private var selectedOutfit: OutfitItem2? = null
    /**
     * Id last passed to selectOutfit; deleteOutfit sends it to the view model.
     */
    private var outfitId: Int = 0
    /**
     * The outfit removed by selectOutfit and its former index; -1 means nothing to restore, and
     * handleWhenUndoSuccess then skips reinsertion.
     */
    private var pendingOutfit: OutfitItem2? = null
    private var pendingInsertPosition: Int = -1
    /**
     * List size after the latest non-empty load; used to cap the list when an outfit is
     * reinserted.
     */
    private var totalCount = 0
    /**
     * Set by a BlockUserEvent and cleared by reloadOutfits.
     */
    private var needsReload: Boolean = false
    /**
     * Last coupon given to showCouponBanner and the region entry chosen from it; the banner click
     * and close handlers read both.
     */
    private var coupon: Coupon? = null
    private var selectedBanner: CouponRegion? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, which has created viewModel and ui, both lateinit.
        viewModel.outfitImagesSubject().d(this::handleOutfitImagesSuccess)
        // Needs ui.recyclerView(), so it can only run once the views exist.
        initItemTracker()
        resetOutfits()
        //ユーザーがブロックされたゲットイベント
        EventBus.listen(BlockUserEvent::class.java).applySchedulers()
                .d(this::handleBlockUserSuccess)
        (parentFragment as? ExploreFragment)?.setOnScrollListener(this::handleScrollOutfit)
    }

    /**
     * Empties the list and the tracker's record and redraws the empty adapter before asking for
     * page 1, so stale rows cannot be shown or tapped while the load runs; new rows arrive through
     * handleOutfitImagesSuccess.
     */
    fun resetOutfits() {
        outfits.clear()
        impressionTracker?.clear()
        outfitExploreAdapter.notifyDataSetChanged()
        viewModel.setPage(1)
        viewModel.loadOutfits()
    }

    /**
     * Sends the id stored by selectOutfit to viewModel.undoDeleteOutfit; the result goes to
     * handleWhenUndoSuccess or handleWhenUndoError.
     */
    fun deleteOutfit() {
        trackEvent(ButtonClickEvent(itemType = "BtnDeletedMessage"))
        viewModel.undoDeleteOutfit(outfitId)
                .a {
                    // Only under a MainActivity does the block mark the parent for reload and
                    // enable its pager view again.
                    val mainActivity = activity
                    if (mainActivity is MainActivity) {
                        (parentFragment as? ExploreFragment)?.apply {
                            setReloadRequired(true)
                            pagerAdapter.pagerView().isEnabled = true
                        }
                    }
                }
                .subscribe(this::handleWhenUndoSuccess, this::handleWhenUndoError)
    }

    /**
     * Unlike resetOutfits, keeps the current rows until page 1 arrives; it also collapses the
     * parent's tab layout, clears needsReload and allows the parent's error dialog again.
     */
    fun reloadOutfits() {
        notifyExploreChanged()
        needsReload = false
        (parentFragment as? ExploreFragment)?.setErrorDialogSuppressed(false)
        viewModel.setPage(1)
        viewModel.loadOutfits()
    }

    fun onRefresh() {
        reloadOutfits()
    }

    /**
     * The tracker follows visibility only once isReady is true, because this hint can arrive
     * before onViewCreated.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isReady) {
            if (isVisibleToUser) {
                impressionTracker?.start()
            } else {
                impressionTracker?.stop()
            }
        }
        //ブロック操作があった場合、リロードする
        if (isVisibleToUser && isResumed && needsReload) {
            // isResumed is required, so a hint delivered while paused starts no load and
            // needsReload stays set for the next visible hint.
            reloadOutfits()
        }
    }

    /**
     * Only collapses the parent ExploreFragment's tab layout; the list is not touched.
     */
    fun notifyExploreChanged() {
        (parentFragment as? ExploreFragment)?.collapseTabLayout()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // ui and the adapter receive the same outfits instance, so clearing or filling it changes
        // what both show.
        ui = OutfitFragmentViews(outfits)
        // A new view model is built on each view creation, with fresh repositories.
        viewModel = OutfitViewModelImpl(OutfitRepository(), LocalRepository(requireContext()))
        outfitExploreAdapter = OutfitExploreAdapter(outfits)
        outfitExploreAdapter.setOnItemClickListener(this::handleItemAdapterClicked)
        return ui.createView(AnkoContext.a(requireContext(), this, false))
    }

    /**
     * Flushes pending impression events as onStop does, when the tracker exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isReady) {
            impressionTracker?.sendEvents(this, (activity as? BaseActivity)?.eventLogger())
        }
    }

    /**
     * Skips the isReady check; before initItemTracker the tracker is null and this call does
     * nothing.
     */
    override fun onFragmentSelected(fragment: Fragment?) {
        impressionTracker?.start()
    }

    override fun onFragmentResume() {
        if (isReady) {
            impressionTracker?.start()
        }

    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        if (isReady) {
            impressionTracker?.stop()
        }

    }

    /**
     * Clears isFirstLoad so taps open outfits, and keeps the progress-status subscription in the
     * base disposables.
     */
    override fun onBindViewModel() {
        isFirstLoad = false
        addDisposables(viewModel.updateProgressDialogStatus().subscribe())
        impressionTracker?.start()
    }

    /**
     * Events are sent on every stop, so rows seen before the app goes to the background are
     * reported.
     */
    override fun onStop() {
        super.onStop()
        if (isReady) {
            impressionTracker?.sendEvents(this, (activity as? BaseActivity)?.eventLogger())
        }
    }

    /**
     * Passes the value straight to the view model; nothing is reloaded here.
     */
    fun setFilter(event: Int) {
        viewModel.setFilter(event)
    }

    private fun handleOutfitImagesSuccess(event: Notification<List<OutfitItem2>>) {
        // A banner slid fully up (topMargin equal to minus the banner height, e.g. -80 for an 80
        // px banner) is put back at 0 without animation whenever a list result arrives.
        if (ui.bannerLayout().layoutParams is LinearLayout.LayoutParams) {
            (ui.bannerLayout().layoutParams as LinearLayout.LayoutParams).takeIf {
                it.topMargin == -requireActivity().dimen(R.dimen.couponBannerImageHeight)
            }?.apply {
                topMargin = 0
            }
        }
        if (event.b()) {
            event.c()?.also {
                // An empty list hides the RecyclerView, shows the empty view and clears the
                // tracker, so no rows from the previous list are reported.
                if (it.isEmpty()) {
                    outfits.clear()
                    outfitExploreAdapter.notifyDataSetChanged()
                    //注目のコーデがない
                    impressionTracker?.clear()
                    ui.recyclerView().visibility = View.GONE
                    ui.emptyView().visibility = View.VISIBLE
                } else {
                    ui.recyclerView().visibility = View.VISIBLE
                    ui.emptyView().visibility = View.GONE
                    // The list is replaced rather than appended, so each delivered list must hold
                    // every row to show.
                    outfits.clear()
                    outfits.addAll(it)
                    // handleWhenUndoSuccess trims the list back to this size after reinserting an
                    // outfit.
                    totalCount = outfits.size
                    outfitExploreAdapter.notifyDataSetChanged()
                    // Only page 1 scrolls to the top; later pages keep the scroll position.
                    if (viewModel.currentPage() == 1) {
                        ui.recyclerView().scrollToPosition(0)
                    }
                    impressionTracker?.start()
                }
            }
        } else if (event.a()) {
            //handle failure
            handleLoadFailure(event)
        }
    }

    private fun initItemTracker() {
        val recyclerView = ui.recyclerView()

        val tabHeight = requireActivity().dimen(R.dimen.tabLayoutHeight)
        // The tracker reads the same outfits list as the adapter, so its positions match the rows
        // on screen.
        impressionTracker = ImpressionTracker(recyclerView, outfits, bottomOffset = tabHeight)

        //置換判定
        impressionTracker?.setSameItemChecker(this::areItemTheSame)

        //視認情報
        impressionTracker?.setOnItemShown(this::processItem)

        // Set last, so lifecycle callbacks touch the tracker only after both callbacks are
        // attached.
        isReady = true
    }

    private fun areItemTheSame(beforeItem: ShowingItem<OutfitItem2>,
                               afterItem: ShowingItem<OutfitItem2>): Boolean {
        // Rows count as the same outfit whenever their ids match, whatever their other fields
        // hold.
        return beforeItem.item.outfitId == afterItem.item.outfitId
    }

    private fun handleItemAdapterClicked(position: Int, width: Int, height: Int) {
        synchronized(this) {
            // position indexes outfits directly and must lie within the current list, or
            // outfits[position] throws.
            if (!isFirstLoad) {
                trackEvent(ButtonClickEvent(itemType = "CtnExploreOutfitList",
                        contentType = ContentType.OUTFIT.type, contentId = "",
                        itemId = outfits[position].outfitId.toString(), contentIndex = position))
                clickedPosition = position
                //現在リストの中に選択したOutfitオブジェクトを保持する
                selectedOutfit = outfits[position]
                // Only the image URL and the tapped row's width and height come from the list; the
                // other fields are fixed values. The Outfit is sent as Gson JSON with the outfit
                // id to the grandparent navigator.
                val outfit = Outfit(ImageInfo(outfits[position].sourceImageUrl, width, height, ""),
                        false, 1L, 1L, 0L, false, 0L, "", null, ArrayList<OutfitTag>(), 1, 0, "", "", 0, 0, null)
                (parentFragment?.parentFragment as? MainNavigator)?.openGalroLio(2221,
                        outfits[position].outfitId, false, "ExploreOutfit-GalroLio", Gson().toJson(outfit))
            }

        }
    }

    private fun handleLoadFailure(event: Notification<List<OutfitItem2>>) {
        // Hides the empty view so it does not sit behind the error dialog, and marks the error as
        // shown.
        ui.emptyView().visibility = View.GONE
        viewModel.setErrorShown(true)
        (parentFragment as? ExploreFragment)?.also {
            // While the parent suppresses dialogs nothing is shown. Retry clears both flags and
            // loads again without resetting the page; close suppresses dialogs until reloadOutfits
            // or a retry clears the flag.
            if (!it.isErrorDialogSuppressed()) {

                it.context?.also { it2 ->
                    it2.showLoadErrorDialog(event, {
                        viewModel.setErrorShown(false)
                        it.setErrorDialogSuppressed(false)
                        //再試行
                        viewModel.loadOutfits()

                    }, {
                        //閉じる
                        it.setErrorDialogSuppressed(true)
                    })
                }

            }
        }
    }


    /**
     * 視認イベント送信.
     */
    private fun processItem(showingItem: ShowingItem<OutfitItem2>) {
        // Reports how long a row was visible with its outfit id and list index, under the same
        // screen name as the click event.
        trackEvent(ItemImpressionEvent(screen = "CtnExploreOutfitList",
                duration = showingItem.showingTime, contentType = ContentType.OUTFIT.type,
                contentId = showingItem.item.outfitId.toString(), contentIndex = showingItem.positionOnList))
    }


    /**
     * ブロックユーザーイベント受信.
     */
    private fun handleBlockUserSuccess(event: BlockUserEvent) {
        // Subscribed in onViewCreated. Only marks the list stale; the reload runs from
        // setUserVisibleHint the next time the fragment is visible and resumed, or on
        // reloadOutfits.
        needsReload = true
    }

    /**
     *  Undo操作でAPI操作成功の時、このメソッドは呼ばれる
     */
    private fun handleWhenUndoSuccess(response: OutfitDeleteResponse) {
        // Built from the removed outfit's own width and height; null when nothing is pending, and
        // then the navigator receives null instead of JSON.
        val galroLio: Outfit? = pendingOutfit?.let {
            Outfit(ImageInfo(it.sourceImageUrl, it.width, it.height, ""),
                    false, 1L, 1L, 0L, false, 0L, "", null, ArrayList<OutfitTag>(), 1, 0, "", "", 0, 0, null)
        }
        //Undoでコーデ詳細画面に移動
        (parentFragment?.parentFragment as? MainNavigator)?.openGalroLio(2221,
                response.outfitId, true, "ExploreOutfit-GalroLio", galroLio?.let { Gson().toJson(it) })
        (parentFragment as? ExploreFragment)?.apply {
            pagerAdapter.pagerView().isEnabled = true
            hideTopBar()
        }
        // Reinsertion needs the index from selectOutfit. Example: list [A,B,C], totalCount 3, B
        // selected at index 1 gives [A,C]; undo inserts B at 1 giving [A,B,C], size 3, nothing
        // trimmed. If a reload meanwhile returned [A,C,D], insertion gives four rows and D is
        // dropped to keep three.
        if (pendingInsertPosition != -1) {
            // Undoしたら該当アイテムを復元する
            pendingOutfit?.apply {
                outfits.add(pendingInsertPosition, this)
                if (outfits.size > totalCount) {
                    outfits.removeAt(outfits.size - 1)
                }
                // The view model's list is overwritten with the fragment's rows so both hold the
                // same order.
                viewModel.outfitList().clear()
                viewModel.outfitList().addAll(outfits)
                outfitExploreAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     *  Undo操作で失敗の時、このメソッドは呼ばれる
     */
    private fun handleWhenUndoError(e: Throwable) {
        // activityをMainActivityにキャストして取得します。
        val mainActivity: MainActivity? = (activity as? MainActivity)
        // Finds the ExploreFragment through MainActivity's pager adapter at index 0 instead of
        // parentFragment, then enables its pager view.
        if (mainActivity != null) {
            val pagerHolder = mainActivity.pagerHolder()
            if (pagerHolder != null) {
                // adapter経由でフラグメントを取得する
                val fragmentToShow = mainActivity.pagerHolder()?.pagerAdapter()?.instantiateItem(pagerHolder.viewPager(), 0) as? Fragment
                (fragmentToShow as? ExploreFragment)?.apply {
                    pagerAdapter.pagerView().isEnabled = true
                }
            }
        }
        // The first callback clears the flag; the close callback sets it, so after closing, later
        // undo errors show no dialog until the flag is cleared.
        if (!viewModel.isErrorShown()) {
            context?.also {
                it.showErrorDialog(e, {
                    viewModel.setErrorShown(false)
                }, {
                    //閉じるボタン押下
                    viewModel.setErrorShown(true)
                })
            }
        }
    }

    /**
     * Called by the parent's scroll listener registered in onViewCreated. When isPinned is true,
     * bottom padding is tab height + maximum title text height + toolbar height, plus banner
     * height if the banner is visible: with 48, 40, 56 and an 80 px banner that is 224; otherwise
     * it is the tab height alone, 48.
     */
    private fun handleScrollOutfit(isPinned: Boolean) {
        val paddingBottom = if (isPinned) {
            val tabHeight = requireActivity().dimen(R.dimen.tabLayoutHeight)
            val topPaddingAdjust = tabHeight + requireActivity().dimen(R.dimen.customToolBarTabTitleTextHeightMax)
            topPaddingAdjust + requireActivity().dimen(R.dimen.toolBarHeight) + if (ui.bannerLayout().visibility == View.VISIBLE) {
                requireActivity().dimen(R.dimen.couponBannerImageHeight)
            } else {
                0
            }
        } else {
            requireActivity().dimen(R.dimen.tabLayoutHeight)
        }

        // Left, top and right padding are set to 0 along with the bottom.
        ui.recyclerView().setPadding(0, 0, 0, paddingBottom)
    }

    /**
     * A val, so the reference never changes and the adapter, views and tracker keep pointing at
     * the same list.
     */
    private val outfits: MutableList<OutfitItem2> = ArrayList()
    private lateinit var ui: OutfitFragmentViews

    fun showCouponBanner(coupon: Coupon) {
        this.coupon = coupon
        // Regions match case-insensitively against viewModel.region(); the first match wins.
        val matchedRegion = coupon.regions.firstOrNull {
            it.region.toUpperCase() == viewModel.region().toUpperCase()
        }
        matchedRegion?.apply {
            selectedBanner = this
            // Shown only when enabled, osType contains "android" and this banner id was not closed
            // before.
            if (isEnable && osType.contains("android") && !viewModel.isBannerClosed(coupon.idBanner)) {
                ui.bannerTextView().text = this.message
                // Colors are hex digits without '#'. If the text color fails to parse, the
                // background color is skipped too, but the banner is still shown.
                try {
                    ui.bannerTextView().setTextColor(Color.parseColor("#$textColor"))
                    ui.bannerBackground().setBackgroundColor(Color.parseColor("#$bgColor"))
                } catch (e: Exception) {
                    // no-op
                }

                ui.bannerLayout().visibility = View.VISIBLE
            }
            // A disabled or non-android entry hides a visible banner; for a previously closed
            // banner visibility is left as it was.
            if (!isEnable || !osType.contains("android")) {
                if (ui.bannerLayout().visibility == View.VISIBLE) {
                    ui.bannerLayout().visibility = View.GONE
                }
            }
        }
        // With no region match the banner hides, but selectedBanner keeps any earlier region, so
        // onBannerClicked still uses it.
        if (matchedRegion == null) {
            ui.bannerLayout().visibility = View.GONE
        }
    }


    /**
     * Records the id, then finds the first outfit with that id and remembers it and its index.
     * Undo uses both to reinsert it. If no match exists, the pending values are cleared.
     */
    fun selectOutfit(outfitId: Int) {
        // Pending values are reset first so an outfit from an earlier selection is never
        // reinserted.
        this.outfitId = outfitId
        pendingOutfit = null
        pendingInsertPosition = -1
        // Only the first match is taken: if id 7 sits at indices 2 and 5, index 2 is removed.
        for (i in 0 until outfits.size) {
            if (outfits[i].outfitId == outfitId) {
                pendingOutfit = outfits[i]
                pendingInsertPosition = i
                break
            }
        }

        // With no list in the view model, page 1 is loaded instead of removing anything, though
        // the pending values may still have been set from outfits.
        if (viewModel.outfitList().isEmpty()) {
            viewModel.setPage(1)
            viewModel.loadOutfits()
        } else {
            if (pendingInsertPosition != -1 && pendingOutfit != null) {
                //選択されたアイテムを消す
                outfits.removeAt(pendingInsertPosition)
                viewModel.outfitList().clear()
                viewModel.outfitList().addAll(outfits)
                (ui.recyclerView()).runAfterLayout {
                    // The refresh waits for the next layout pass so the tracker sees the rows
                    // after the removal.
                    impressionTracker?.refresh()
                }
                outfitExploreAdapter.notifyDataSetChanged()
            }
        }
        // set pageviewEvent
        val currentGender = ((activity as? BaseActivity))?.currentGender()
        val currentPeriod = ((activity as? BaseActivity))?.currentRecency()
        val locationGroup = (activity as? BaseActivity)?.currentLocation()
        // Any value is written as "null" when the activity is not a BaseActivity.
        val pageType = "location=$locationGroup&gender=$currentGender&recency=$currentPeriod"
        trackEvent(ScreenViewEvent(pageType = pageType))
    }

    fun hideBanner() {
        if (ui.bannerLayout().layoutParams is LinearLayout.LayoutParams) {
            val params = ui.bannerLayout().layoutParams as LinearLayout.LayoutParams
            // Starts only when the banner is fully shown at margin 0 and visible, so calls during
            // a running slide start no second animation; the toolbar is shown either way.
            if (params.topMargin == 0) {
                if (ui.bannerLayout().visibility == View.VISIBLE) {
                    val animate = ValueAnimator.ofInt(requireActivity().dimen(R.dimen.couponBannerImageHeight))
                    animate.duration = 300
                    animate.interpolator = DecelerateInterpolator()
                    animate.addUpdateListener { valueAnimator ->
                        val value = valueAnimator.animatedValue as Int
                        params.topMargin = -value
                        // Reassigning layoutParams requests a new layout, so each margin step is
                        // drawn.
                        ui.bannerLayout().layoutParams = params
                    }
                    animate.start()
                }
            }
        }
        (parentFragment as? ExploreFragment)?.showToolbar()

    }

    fun showBanner() {
        if (ui.bannerLayout().layoutParams is LinearLayout.LayoutParams) {

            val params = ui.bannerLayout().layoutParams as LinearLayout.LayoutParams
            // Starts only when the banner is fully hidden at minus its height, then slides
            // topMargin to 0 over 300 ms; the parent's toolbar is hidden either way.
            if (params.topMargin == -requireActivity().dimen(R.dimen.couponBannerImageHeight)) {
                val animate = ValueAnimator.ofInt(-requireActivity().dimen(R.dimen.couponBannerImageHeight), 0)
                animate.duration = 300
                animate.interpolator = DecelerateInterpolator()
                animate.addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Int
                    params.topMargin = value
                    ui.bannerLayout().layoutParams = params
                }
                animate.start()
            }
        }
        (parentFragment as? ExploreFragment)?.hideToolbar()

    }

    fun onBannerClicked() {
        // Does nothing until showCouponBanner has chosen a region.
        selectedBanner?.also { banner ->
            trackEvent(
                ButtonClickEvent(itemType = "BtnTopBanner", extraParams = "banner_id=${coupon?.idBanner}&region=${viewModel.region()}")
            )
            // destType 1 opens the destination in WebSchemeActivity with the coupon flag; any
            // other value, null included, goes through openUrl.
            if (banner.destType != null && banner.destType == 1) {
                startActivity(requireActivity().intentFor<WebSchemeActivity>(
                    "KEY_URL_WEB" to banner.dest,
                    "KEY_COUPON" to true
                ))
            } else {
                openUrl(banner.dest)
            }
        }
    }

    fun closeBanner() {
        // Hides the banner at once without animation and saves its id, so showCouponBanner will
        // not show it again.
        coupon?.also {
            trackEvent(
                ButtonClickEvent(itemType = "BtnTopBannerClose", extraParams = "banner_id=${coupon?.idBanner}&region=${viewModel.region()}")
            )
            ui.bannerLayout().visibility = View.GONE
            viewModel.saveClosedBanner(it.idBanner)
        }
    }

}
