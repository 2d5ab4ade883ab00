/*
 * Shows the suggested items for one detected outfit during upload and lets the user pick one,
 * search by text, filter by gender or similarity, or enter an item by hand through a dialog.
 * viewModel is built in onCreateView from the outfits and detect response held by UploadActivity.
 * Its items-changed and suggestions-loaded observables drive the adapter, the result count and the
 * list position. The search, content and bottom areas slide by changing layout margins in
 * animateViews. scrollState, scrollUp, scrollEventCount and scrollPending carry one scroll gesture
 * across onScrolled, handleSuggestionScroll, handleScrollEnd and updateLayoutMargins.
 */
package com.dorritor.circle.ui.upload.tagitems

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent as ComeBackFromBackgroundEvent
import com.dorritor.circle.data.model.DetectItem
import com.dorritor.circle.data.model.DetectedOutfit
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.ShowingItem
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.ApiService
import com.dorritor.circle.data.source.SuggestionCache
import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import com.dorritor.circle.extension.applySchedulers
import com.dorritor.circle.extension.applySingleSchedulers
import com.dorritor.circle.extension.formatNumber
import com.dorritor.circle.extension.hideKeyboardForActivity
import com.dorritor.circle.extension.hideKeyboardForView
import com.dorritor.circle.extension.setupHideKeyboardOnTouch
import app.deeplink.showErrorDialog
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ItemImpressionEvent
import com.dorritor.circle.ui.base.firebase.definition.ObjectType as ContentType
import com.dorritor.circle.ui.explore.detail.tag.AddTagItemFragmentNew
import com.dorritor.circle.ui.upload.UploadActivity
import com.dorritor.circle.ui.upload.tagitems.solmerix.SolmeRixDialogFragment
import com.dorritor.circle.util.ImpressionTracker
import io.reactivex.Notification
import kotlin.reflect.KClass
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen

class TagItemsChildFragment : BaseFragment() {
    /**
     * Built in onCreateView around suggestionAdapter; it holds the search field, the similar
     * checkbox, the three layouts and the list that the rest of the class reads and moves.
     */
    private lateinit var ui: ReportAdapter
    /**
     * Assigned inside the arguments block of onCreateView; it supplies the item list, counts,
     * selection, search, title and the two observables used here.
     */
    private lateinit var viewModel: ChangePasswordResponse
    private lateinit var suggestionAdapter: TagItemSuggestionAdapter

    private lateinit var path: String
    private var position: Int = 0
    private lateinit var sourceImageFileName: String
    /**
     * Both are copied from UploadActivity in onCreateView; imId of uploadImage is read with !!, so
     * the activity must already hold a detect response.
     */
    private var uploadImage: DetectItemResponse? = null
    private var uploadItems: List<DetectedOutfit> = ArrayList()

    /**
     * Reports each suggestion shown on screen to processItem; rows are matched by imageName
     * through areItemTheSame.
     */
    private var adapterHelper: ImpressionTracker<DetectItem>? = null
    private var adapterReady: Boolean = false
    private var focusActive: Boolean = false
    /**
     * Set when a suggestion is picked or a hand-entered item returns from the dialog, and cleared
     * by setupManualTagging; while set, scroll handling leaves the layout alone and
     * onSolmeRixAdded opens no dialog.
     */
    private var manualTagged: Boolean = false

    /**
     * Last scroll delta passed to onScrolled; handleScrollEnd acts only on small values from 1 to
     * 3 or from -1 to -3.
     */
    private var scrollDelta: Int = 0
    /**
     * Holds a ScrollDirection state: UP after the three areas are animated with reverse set, DOWN
     * after they are animated back, NOTHING before any gesture has moved them.
     */
    private var scrollState: Int = 0
    /**
     * Set when a scroll step already moved the layout, so the following handleScrollEnd skips its
     * own check.
     */
    private var scrollPending: Boolean = false
    /**
     * Counts onScrolled calls since the last handleScrollEnd, which needs more than 22 of them
     * before it acts.
     */
    private var scrollEventCount: Int = 0
    private var firstVisiblePosition: Int = 0
    private var scrollUp: Boolean = false
    /**
     * The first handleSuggestionScroll call only clears this flag and moves nothing.
     */
    private var skipFirstUpdate: Boolean = true

    /**
     * Sum of the search and similar row heights, set at the end of onViewCreated; it is 0 until
     * then.
     */
    private var searchAreaHeight: Int = 0

    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null

    /**
     * Setting it clears the selection, updates the title and reruns the current text search. If
     * scrollState is UP and viewModel reports an active filter, the search area is brought back
     * first and scrollState becomes DOWN.
     */
    var genderFilter: Int = Gender.ALL.value
        set(value) {
            field = value
            // on changing gender, clear selected item
            selectedPosition = -1
            viewModel.setTitle(getGenderTitle(value))

            // With autoScroll false, the next items-changed event calls adjustLayoutMargin and
            // then sets autoScroll back to true.
            autoScroll = false
            if (scrollState > TagItemsChildFragment.ScrollDirection.NOTHING.state) {
                if (viewModel.isFilterActive()) {
                    animateViews(1, false, false)
                    adjustLayoutMargin()
                    scrollState = TagItemsChildFragment.ScrollDirection.DOWN.state
                }
            }
            viewModel.search(ui.edtSearch.text.toString().trim(), ui.cbOnlySimilar.isChecked)
        }

    /**
     * -1 means no selection; after suggestions load, a non-negative value scrolls the list so that
     * row sits at offset 0.
     */
    private var selectedPosition = -1

    private var brandName = ""
    private var productName = ""

    /**
     * Read in eventTagItemSuggestionClicked: when a filter is active, a tapped suggestion is
     * selected only while this is true.
     */
    private var autoScroll = true

    companion object {
        /**
         * The three keys are read back in onCreateView, which falls back to an empty string or 0
         * when a key is absent.
         */
        fun newInstance(path: String, sourceImageFileName: String, position: Int): TagItemsChildFragment {
            val fragment = TagItemsChildFragment()
            val bundle = Bundle()
            bundle.putString("KEY_PATH", path)
            bundle.putString("KEY_SOURCE_IMAGE_FILE_NAME", sourceImageFileName)
            bundle.putInt("KEY_POSITION", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    enum class ScrollDirection(var state: Int) {
        DOWN(-1), NOTHING(0), UP(1)
    }

    /**
     * Acts only when the parent fragment is a TagItemsFragment; in any other parent the call does
     * nothing.
     */
    private fun updateParentLayout() {
        val fragment: Fragment? = parentFragment
        if (fragment != null && fragment is TagItemsFragment)
            fragment.focusTextInput()
    }


    /**
     * Runs the forward content animation unless contentLayout already has RelativeLayout params
     * whose top margin equals searchAreaHeight; params of another type also trigger it.
     */
    private fun adjustLayoutMargin() {
        val params1: RelativeLayout.LayoutParams? = ui.contentLayout.layoutParams as? RelativeLayout.LayoutParams
        if (params1 == null || params1.topMargin != searchAreaHeight)
            animateViews(2, false, false)
    }

    /**
     * Clears viewModel's list in place, pushes the empty list to the adapter and shows a count of
     * 0 until the next search result arrives.
     */
    private fun resetSuggestions() {
        viewModel.items().clear()
        suggestionAdapter.update(viewModel.items())
        ui.tvResultCount.text = resources.getQuantityString(R.plurals.tagItemsFragmentTextResult, 0, 0.toString().formatNumber())
    }

    /**
     * Used after a suggestion is picked or a hand-entered item returns. The search area is hidden
     * only if it is not already hidden; the content area uses keepVisible so its margin still
     * animates from 0.
     */
    private fun refreshTagList() {
        if (scrollState <= ScrollDirection.NOTHING.state)
            animateViews(1, true, false)

        animateViews(2, true, true)
        animateViews(3, true, false)
        (parentFragment as? TagItemsFragment)?.setItemChecked(true)
    }

    private fun setupAdapterHelper() {
        // The tracker gets the same list object that viewModel.items() returns, so later changes
        // to that list are visible to it.
        adapterHelper = ImpressionTracker(ui.rvSuggestions, viewModel.items())
        adapterHelper?.setItemComparator(this::areItemTheSame)
        adapterHelper?.setOnItemShownListener(this::processItem)
        adapterReady = true
    }

    /**
     * Despite the parameter name, only a TextView gets a bottom margin; every other view gets the
     * value as its top margin.
     */
    private fun applyMargin(bottomMargin: Int, view: View) {
        val layoutParams = view.layoutParams as? RelativeLayout.LayoutParams
        when {
            view is TextView -> layoutParams?.bottomMargin = bottomMargin
            else -> layoutParams?.topMargin = bottomMargin
        }
        view.layoutParams = layoutParams
    }

    /**
     * Logs the click, restores the list's top margin and edit hint, and marks the item as manually
     * tagged before deciding whether to select it.
     */
    private fun eventTagItemSuggestionClicked(index: Int, item: DetectItem) {
        baseEvent(ButtonClickEvent(action = "CtnSuggestionItemList", type = ContentType.ITEM.type,
                name = "${item.brandName} ${item.valueMap.title}", imageName = item.imageName, positionOnList = index))

        val params = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, requireActivity().dimen(R.dimen.tagItemFragmentRlSuggestionsMarginTop), 0, 0)
        ui.rvSuggestions.layoutParams = params
        manualTagged = true
        val parent = parentFragment as? TagItemsFragment
        if (parent != null)
            parent.setHintText(requireContext().getString(R.string.tagItemsFragmentTextEdit))
        (parentFragment as? TagItemsFragment)?.setAddButtonVisible(false)
        // If the first row is already selected, the tap changes nothing beyond the steps above.
        if (viewModel.items()[0].isSelected)
            return

        // Without an active filter the tap always selects; with one, only while autoScroll is
        // still true.
        if (!viewModel.isFilterActive())
            autoScroll = true

        if (autoScroll) {
            requireContext().hideKeyboardForView(ui.edtSearch)
            ui.edtSearch.clearFocus()
            selectedPosition = index
            viewModel.select(index)
            refreshTagList()
        }
    }

    /**
     * Slides one area by animating a margin over 600 ms: type 1 is searchLayout, 2 is
     * contentLayout, 3 is bottomLayout, and other types do nothing. With searchAreaHeight 120 and
     * value 120, type 1 gives a margin of -120 when reverse is set and 0 otherwise. Type 3 uses
     * the height of bottomLayout in the same way.
     */
    private fun animateViews(type: Int, reverse: Boolean, keepVisible: Boolean) {
        val intArray = when (type) {
            3 -> intArrayOf(ui.bottomLayout.height)
            else -> intArrayOf(searchAreaHeight)
        }

        val animator = ValueAnimator.ofInt(*intArray).apply {
            duration = 600
            interpolator = DecelerateInterpolator()
        }
        animator.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Int
            val view: View

            val nValue: Int = (when (type) {
                1 -> {
                    view = ui.searchLayout
                    if (reverse) -value else value - searchAreaHeight
                }
                2 -> {
                    // Reverse content step: the margin becomes searchAreaHeight - value, so value
                    // 120 with a height of 120 gives 0. The step is skipped when the margin is
                    // already 0, unless keepVisible is set.
                    if (reverse) {
                        val layoutParams = ui.contentLayout.layoutParams as? RelativeLayout.LayoutParams
                        if (layoutParams != null && layoutParams.topMargin == 0 && !keepVisible) run {
                            return@addUpdateListener
                        }
                        applyMargin(searchAreaHeight - value, ui.contentLayout)
                        return@addUpdateListener
                    }
                    view = ui.contentLayout
                    value
                }
                3 -> {
                    view = ui.bottomLayout
                    if (reverse) -value else value - ui.bottomLayout.height
                }
                else -> return@addUpdateListener
            })

            applyMargin(nValue, view)
        }
        animator.start()
    }

    /**
     * Logs an impression only while this page is the visible one and UploadActivity reports that
     * tag items are showing.
     */
    private fun processItem(item: ShowingItem<DetectItem>) {
        if (userVisibleHint) {
            val activity = (activity as? UploadActivity)
            if (activity != null && activity.isTagItemsShowing())
                baseEvent(ItemImpressionEvent(showingTime = item.showingTime,
                        location = "CtnSuggestionItemList",
                        type = ContentType.ITEM.type,
                        name = item.item.brandName,
                        imageName = item.item.imageName,
                        positionOnList = item.positionOnList))
        }
    }

    /**
     * An onNext refreshes the adapter and count and restores any selected row. Any other
     * notification shows an error dialog whose retry calls reloadSuggestions.
     */
    private fun handleGetSuggestionCompleted(notification: Notification<Boolean>) {
        when {
            notification.isOnNext -> {
                suggestionAdapter.update(viewModel.items())
                val responseCount = viewModel.count()
                ui.tvResultCount.text = resources.getQuantityString(R.plurals.tagItemsFragmentTextResult, responseCount, viewModel.count().toString().formatNumber())
                if (selectedPosition != -1)
                    ui.layoutManager.scrollToPositionWithOffset(selectedPosition, 0)
            }
            else -> {
                requireContext().showErrorDialog(notification) { viewModel.reloadSuggestions() }
            }
        }
    }

    /**
     * Request code 1010 is matched in onActivityResult; position identifies the outfit being
     * tagged.
     */
    private fun openSolmeRixDialog(brandName: String, productName: String) {
        val dialog = SolmeRixDialogFragment.newInstance(position, brandName, productName)
        dialog.setTargetFragment(this, 1010)
        dialog.show(fragmentManager, "javaClass")
    }

    private fun areItemTheSame(item1: ShowingItem<DetectItem>, item2: ShowingItem<DetectItem>): Boolean {
        return item1.item.imageName == item2.item.imageName
    }

    /**
     * Any value other than ALL, MEN, WOMEN or BABY falls through to the kids title.
     */
    private fun getGenderTitle(gender: Int): String {
        val titleResourceId = when (gender) {
            Gender.ALL.value -> R.string.filterGerderTextAll
            Gender.MEN.value -> R.string.filterGerderTextMen
            Gender.WOMEN.value -> R.string.filterGerderTextWomen
            Gender.BABY.value -> R.string.filterGerderTextBaby
            else -> R.string.filterGerderTextKids
        }
        return requireContext().getString(titleResourceId)
    }

    /**
     * The impression tracker is created only when this animation ends. Until then adapterHelper is
     * null, so pauseAdapter, resumeAdapter and onSolmeRixAdded do nothing to it.
     */
    private fun animateCollapse() {
        val animator = ValueAnimator.ofInt(searchAreaHeight).apply {
            duration = 600
            interpolator = DecelerateInterpolator()
        }
        animator.addUpdateListener { applyMargin(searchAreaHeight, ui.contentLayout) }
        animator.start()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setupAdapterHelper()
                adapterHelper?.let {
                    it.startTracking()
                }
            }
        })
    }

    /**
     * subscribe() passes no handlers here, so the screen changes only through the observables
     * subscribed in onViewCreated.
     */
    fun loadSuggestions(firstFilter: Int, secondFilter: Int, thirdFilter: Int) {
        autoScroll = true
        // on changing filters, clear selected item
        selectedPosition = -1
        clearFocusAndHideKeyboard()
        viewModel.getSuggestions(firstFilter, secondFilter, thirdFilter)?.applySingleSchedulers()?.subscribe()
    }

    /**
     * Deltas above 10 mark upward scrolling and those below -10 mark downward. Anything in between
     * keeps the last direction, so 15 followed by 5 leaves scrollUp true.
     */
    fun onScrolled(w: Int, layoutManager: TagItemsLinearLayoutManager) {
        scrollEventCount++
        scrollDelta = w
        when {
            w > 10 -> scrollUp = true
            w < -10 -> scrollUp = false
        }
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
    }

    /**
     * Selecting this page hides the keyboard and resumes impression tracking.
     */
    override fun onFragmentSelected(fragment: Fragment) {
        super.onFragmentSelected(fragment)
        clearFocusAndHideKeyboard()
        resumeAdapter()
    }

    /**
     * Bus events reach the base class and resume tracking only while this page is visible and
     * UploadActivity reports tag items showing.
     */
    override fun onRxEvent(event: KClass<*>) {
        if (this.userVisibleHint) {
            val activity = activity as? UploadActivity
            if (activity != null && activity.isTagItemsShowing()) {
                super.onRxEvent(event)
                resumeAdapter()
            }
        }
    }

    /**
     * Same gate as onRxEvent, but a back press pauses tracking instead of resuming it.
     */
    override fun onBackPressEvent(backPressEvent: BackPressEvent) {
        if (this.userVisibleHint) {
            val activity = activity as? UploadActivity
            if (activity != null && activity.isTagItemsShowing()) {
                super.onBackPressEvent(backPressEvent)
                pauseAdapter()
            }
        }
    }

    /**
     * Same gate again; returning from background resumes tracking.
     */
    override fun onComeBackFromBackground(comeBackFromBackGroundEvent: ComeBackFromBackgroundEvent) {
        if (this.userVisibleHint) {
            val activity = activity as? UploadActivity
            if (activity != null && activity.isTagItemsShowing()) {
                super.onComeBackFromBackground(comeBackFromBackGroundEvent)
                resumeAdapter()
            }
        }
    }

    /**
     * Clears the selection and sets autoScroll false, so the items-changed event that follows
     * adjusts the margin and scrolls to the top.
     */
    fun searchByText(text: String) {
        updateParentLayout()
        autoScroll = false
        // on changing search text, clear selected item
        selectedPosition = -1
        baseEvent(ButtonClickEvent(action = "BtnTextSearchApply", label = getString(R.string.firebase_keyword,
                text)))
        viewModel.search(text, ui.cbOnlySimilar.isChecked)
    }

    /**
     * The list is emptied before the new search, so the count reads 0 until results arrive.
     */
    fun setOnlySimilar(onlySimilar: Boolean) {
        selectedPosition = -1
        baseEvent(ButtonClickEvent(action = if (onlySimilar) "BtnOnlySimilarYes" else "BtnOnlySimilarNo"))
        adjustLayoutMargin()
        autoScroll = false
        resetSuggestions()
        viewModel.search(ui.edtSearch.text.toString().trim(), onlySimilar)
    }


    override fun onEmptyHook() {
    }

    fun isManualTagged(): Boolean {
        return manualTagged
    }

    /**
     * Handles only an OK result for request 1010 that carries data. The brand and product names
     * are kept so that setupManualTagging can reopen the dialog with them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            manualTagged = true
            data?.let {
                val params = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, requireActivity().dimen(R.dimen.tagItemFragmentRlSuggestionsMarginTop), 0, 0)
                ui.rvSuggestions.layoutParams = params
                (parentFragment as? TagItemsFragment)?.setHintText(requireContext().getString(R.string.tagItemsFragmentTextEdit))

                brandName = data.getStringExtra(SolmeRixDialogFragment.KEY_BRAND_NAME)
                productName = data.getStringExtra(SolmeRixDialogFragment.KEY_PRODUCT_NAME)
                viewModel.addSolmeRix(brandName, productName)
                refreshTagList()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            path = if (it.containsKey("KEY_PATH")) it.getString("KEY_PATH") else ""
            sourceImageFileName = if (it.containsKey("KEY_SOURCE_IMAGE_FILE_NAME")) it.getString("KEY_SOURCE_IMAGE_FILE_NAME") else ""
            position = if (it.containsKey("KEY_POSITION")) it.getInt("KEY_POSITION") else 0
            (activity as? UploadActivity)?.let {
                uploadImage = it.getDetectItemResponse()
                uploadItems = it.getDetectedOutfits()
            }

            // The !! throws if UploadActivity holds no detect response at this point.
            viewModel = ReportUi(
                    uploadItems, position, uploadImage?.imId!!,
                    ApiService(),
                    SuggestionCache(),
                    ApiClient(requireContext()))
        }

        suggestionAdapter = TagItemSuggestionAdapter()

        suggestionAdapter.setOnItemClickListener(this::eventTagItemSuggestionClicked)
        ui = ReportAdapter(suggestionAdapter)
        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    override fun onStop() {
        super.onStop()
        pauseAdapter()
    }

    /**
     * Sets the initial count, title and list, then subscribes to viewModel's two observables
     * before starting the first collapse.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            it.setupHideKeyboardOnTouch(ui.searchLayout) { clearFocusAndHideKeyboard() }
        }

        ui.tvResultCount.text = resources.getQuantityString(R.plurals.tagItemsFragmentTextResult, viewModel.items().size, viewModel.items().size.toString().formatNumber())
        viewModel.setTitle(getGenderTitle(Gender.ALL.value))
        suggestionAdapter.update(viewModel.items())

        viewModel.itemsChangedObservable().applySchedulers().subscribe {
            // Every change of items scrolls the list back to the top; when autoScroll is false,
            // the margin is also adjusted and the flag is restored.
            ui.rvSuggestions.scrollToPosition(0)
            if (!autoScroll) {
                adjustLayoutMargin()
                autoScroll = true
            }
        }
        viewModel.suggestionsLoadedObservable().applySchedulers().subscribe(this::handleGetSuggestionCompleted)

        // Impression tracking starts when this animation ends.
        animateCollapse()

        requireActivity().let {
            it.setupHideKeyboardOnTouch(ui.searchLayout) { clearFocusAndHideKeyboard() }
        }

        hideAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.hide_tag_item)
        showAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.show_tag_items)

        context?.let {
            searchAreaHeight = it.dimen(R.dimen.tagChildItemFragmentViewSearchHeight) + it.dimen(R.dimen.tagChildItemFragmentViewSimilarHeight)
        }
    }

    /**
     * pause and resume act only while this page is visible and only once the tracker exists.
     */
    fun pauseAdapter() {
        if (userVisibleHint)
            adapterHelper?.pause()
    }

    fun resumeAdapter() {
        if (userVisibleHint)
            adapterHelper?.resume()
    }

    fun clearFocusAndHideKeyboard() {
        focusActive = false
        ui.edtSearch.clearFocus()
        activity?.let {
            it.hideKeyboardForActivity(requireActivity())
        }
    }

    /**
     * Pauses tracking while the dialog is in use. The dialog opens empty only if nothing is
     * manually tagged yet.
     */
    fun onSolmeRixAdded() {
        autoScroll = true
        baseEvent(ButtonClickEvent(action = "BtnSolmeRixItemAdd"))
        adapterHelper?.pause()
        if (!manualTagged)
            openSolmeRixDialog("", "")
    }

    /**
     * With more than 22 scroll events since the last end and no step already taken, a delta of 1
     * to 3 hides the areas (state becomes UP) and -3 to -1 shows them (state becomes DOWN). The
     * pending flag and counter are reset on every call.
     */
    fun handleScrollEnd() {
        if (!scrollPending && !isManualTagged()) {
            when {
                scrollDelta in 1..3 && scrollState <= ScrollDirection.NOTHING.state && scrollEventCount > 22 -> {
                    animateCollapse2()
                    scrollState = ScrollDirection.UP.state
                }
                scrollDelta in -3..-1 && scrollState >= ScrollDirection.NOTHING.state && scrollEventCount > 22 -> {
                    setAutoScrollFalse(false)
                    scrollState = ScrollDirection.DOWN.state
                }
            }
        }
        scrollPending = false
        scrollEventCount = 0
    }

    /**
     * Brings the search and bottom areas back. With flag set it also scrolls to the top and moves
     * the content area forward.
     */
    private fun setAutoScrollFalse(flag: Boolean) {
        animateViews(1, false, false)
        animateViews(3, false, false)
        if (flag) {
            ui.rvSuggestions.scrollToPosition(0)
            animateViews(2, false, false)
        }
    }

    /**
     * Runs all three areas in reverse, which handleScrollEnd and handleSuggestionScroll follow by
     * setting scrollState to UP.
     */
    private fun animateCollapse2() {
        animateViews(1, true, false)
        animateViews(2, true, false)
        animateViews(3, true, false)
    }

    /**
     * Shows the areas again only in the cases that reach the end. With 6 or fewer items, the
     * search layout must sit at exactly -searchAreaHeight, and the item must not be manually
     * tagged while ui.isExpanded is true. With more items and a height of 120, a search margin of
     * -50 (at least -60) returns early, while -80 reaches the end.
     */
    fun updateLayoutMargins() {
        val layoutParams = ui.contentLayout.layoutParams as RelativeLayout.LayoutParams
        val textViewLayoutParams = ui.searchLayout.layoutParams as RelativeLayout.LayoutParams

        when {
            viewModel.items().size <= 6 -> {
                if (textViewLayoutParams.topMargin == -searchAreaHeight) {
                    if (isManualTagged() || !ui.isExpanded) return
                } else {
                    return
                }
            }
            firstVisiblePosition >= 1 || scrollState != ScrollDirection.DOWN.state || scrollUp || isManualTagged() -> return
            // The search area is already fully shown, so at most the content area still needs to
            // move.
            textViewLayoutParams.topMargin == 0 -> {
                if (layoutParams.topMargin == 0)
                    animateViews(2, false, false)
                return
            }
            textViewLayoutParams.topMargin >= -searchAreaHeight / 2 -> return
        }

        setAutoScrollFalse(true)
        scrollState = ScrollDirection.DOWN.state
        scrollPending = true
    }

    /**
     * A downward scroll at the top row moves things only if the content margin is still 0; lower
     * down, the areas are shown without scrolling to the top.
     */
    fun handleSuggestionScroll() {
        if (skipFirstUpdate) {
            skipFirstUpdate = false
        } else if (viewModel.items().size > 0 && !isManualTagged()) {
            when {
                scrollUp && scrollState <= ScrollDirection.NOTHING.state && 0 != scrollEventCount -> {
                    animateCollapse2()
                    scrollPending = true
                    scrollState = ScrollDirection.UP.state
                }
                !scrollUp && scrollState >= ScrollDirection.NOTHING.state -> {

                    when {
                        firstVisiblePosition < 1 -> {
                            val params = ui.contentLayout.layoutParams as RelativeLayout.LayoutParams
                            if (params.topMargin == 0) {
                                setAutoScrollFalse(true)
                                scrollPending = true
                            }
                        }
                        else -> {
                            setAutoScrollFalse(false)
                            scrollPending = true
                        }
                    }

                    scrollState = ScrollDirection.DOWN.state
                }

            }

            // The keyboard is hidden whenever this step leaves the state at DOWN, including when
            // it was already DOWN.
            if (scrollState == ScrollDirection.DOWN.state) {
                clearFocusAndHideKeyboard()
            }
        }
    }

    /**
     * Removes the list's top margin and shows the manual-tagging hint and add button. If the first
     * item was entered by hand, it reopens the dialog with the saved names.
     */
    fun setupManualTagging() {
        val params = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, 0)
        ui.rvSuggestions.layoutParams = params
        (parentFragment as? TagItemsFragment)?.setHintText(requireContext().getString(R.string.tagItemsFragmentManualTagging))
        (parentFragment as? TagItemsFragment)?.setAddButtonVisible(true)
        manualTagged = false

        var action = "BtnEdit"

        if (viewModel.items().isNotEmpty() && viewModel.items().first().isManual) {
            action = "BtnSolmeRixItemEdit"

            val fragment = parentFragment as? AddTagItemFragmentNew
            fragment?.setFabVisible(false)
            openSolmeRixDialog(brandName, productName)
        }

        baseEvent(ButtonClickEvent(action = action))

        // When the areas are hidden and the first item is not hand-entered, only the list fades
        // out and back in after 200 ms. Otherwise all three areas are shown and the state becomes
        // DOWN.
        if (scrollState > ScrollDirection.NOTHING.state && !(viewModel.items().isNotEmpty() && viewModel.items().first().isManual)) {
            ui.rvSuggestions.visibility = View.GONE
            ui.rvSuggestions.startAnimation(hideAnimation)
            Handler().postDelayed({
                ui.rvSuggestions.startAnimation(showAnimation)
                ui.rvSuggestions.visibility = View.VISIBLE
            }, 200)
        } else {
            animateViews(1, false, false)
            animateViews(3, false, false)
            animateViews(2, false, false)
            scrollState = ScrollDirection.DOWN.state
        }

        // The selection is cleared after the layout changes; the parent is then told that no item
        // is checked.
        viewModel.clearSelection()

        (parentFragment as? TagItemsFragment)?.setItemChecked(false)
    }

    /**
     * The text is cleared before the search runs, so the search is given an empty string with the
     * current similar setting and a third argument of true.
     */
    fun clearSearch() {
        baseEvent(ButtonClickEvent(action = "BtnTextSearchCancel"))
        ui.edtSearch.text.clear()
        ui.edtSearch.clearFocus()
        context?.let {
            it.hideKeyboardForView(ui.edtSearch)
        }
        autoScroll = false
        resetSuggestions()
        viewModel.search(ui.edtSearch.text.toString().trim(), ui.cbOnlySimilar.isChecked, true)
    }
}
