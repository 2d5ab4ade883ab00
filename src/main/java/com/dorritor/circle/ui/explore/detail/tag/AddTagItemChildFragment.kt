/*
 * Lets the user search for items, filter them by gender and pick a suggestion to tag. Results come
 * from TagItemViewModel into TagItemSuggestionAdapter and the result-count text. Three panels
 * (header, suggestion list, bottom layout) slide in and out through margin animations as the list
 * scrolls. The onListScrolled, onListScrollIdle, onListScrollSettled and settlePanel callbacks
 * share scrollState, scrollingDown, scrollCount and skipNextScroll to decide whether panels hide
 * or return. Selecting a suggestion, choosing a manual search result or pressing edit toggles
 * isItemSelected, which blocks scroll-driven panel moves and updates the parent
 * AddTagItemFragmentNew. An ImpressionTracker, created only once the first height animation ends,
 * logs impressions of visible rows.
 */
package com.dorritor.circle.ui.explore.detail.tag

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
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
import com.dorritor.circle.data.source.remote.network.ApiException
import app.dialog.DialogUtils
import com.dorritor.circle.extension.PasswordEncryptor
import com.dorritor.circle.extension.RxUtils
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.definition.ObjectType as ContentType
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ItemImpressionEvent
import com.dorritor.circle.ui.upload.tagitems.TagItemsChildFragment
import com.dorritor.circle.ui.upload.tagitems.TagItemsFragment
import com.dorritor.circle.util.ImpressionTracker
import io.reactivex.Notification
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen

class AddTagItemChildFragment: BaseFragment() {

    companion object {
        fun newInstance() = AddTagItemChildFragment()
    }

    private lateinit var ui: TagItemFragmentUi

    /**
     * Stays null until animateListHeight finishes, so every safe-call on it before then does
     * nothing, including stop and start tracking.
     */
    private var suggestionList: ImpressionTracker<DetectItem>? = null

    /**
     * Set when the user takes the second (non-retry) action of the error dialog; while true, later
     * ApiException results show no dialog until a retry clears it.
     */
    private var suppressErrorDialog = false
    private lateinit var viewModel: TagItemViewModel
    private lateinit var suggestionAdapter: TagItemSuggestionAdapter
    /**
     * Holds a ScrollState value; starts at NOTHING (0), is set to UP after panels slide away and
     * to DOWN after they are brought back.
     */
    private var scrollState = 0
    private var firstVisiblePosition = 0
    /**
     * Changes only when a scroll step exceeds 10 pixels either way, so small jitters keep the last
     * direction.
     */
    private var scrollingDown = false
    /**
     * Last raw scroll distance, read by settlePanel to detect a slow drift of 1 to 3 pixels.
     */
    private var scrollDelta = 0
    /**
     * Set after a panel move so the next settlePanel call skips its own move; settlePanel always
     * clears it.
     */
    private var skipNextScroll = false
    /**
     * Counts scroll events since the last settlePanel, which needs more than 22 before it reacts.
     */
    private var scrollCount = 0
    private var hideAnimation: Animation? = null
    private var showAnimation: Animation? = null
    /**
     * Header height captured during animateListHeight and used as the animation end value for the
     * header and list panels.
     */
    private var listOffset = 0
    private var isEditing = false
    /**
     * Suggestion index to scroll back to after a load completes; -1 means none, and any new
     * search, filter or page load resets it.
     */
    private var selectedPosition = -1
    private var brandName = ""
    private var productName = ""
    /**
     * Makes onListScrollIdle ignore its very first call.
     */
    private var firstResume = true
    /**
     * While true, scroll-driven panel animations are suppressed and edit mode is shown;
     * onEditClicked clears it.
     */
    var isItemSelected = false
        private set
    /**
     * Index passed in by onSearchItemSelected; -1 means none and is reported as null by
     * getSelectedItemIndex.
     */
    private var selectedItemIndex = -1

    /**
     * Builds the view model with an empty DetectedOutfit, subscribes to its two streams, then
     * builds the Anko UI with the adapter wired to the click handler.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val detectedOutfit = DetectedOutfit("", emptyList(), 0.0, 0, false, ArrayList())
        viewModel = TagItemViewModelImpl(detectedOutfit, ApiService(), ApiClient(requireContext()))
        addDisposables(RxUtils.applySchedulers(viewModel.getSuggestionsUpdated()).subscribe {
            // Skips the scroll to top when the only suggestion is already the selected one, so the
            // chosen item stays in place.
            if (viewModel.getSuggestions().size != 1 || !viewModel.getSuggestions()[0].isSelected) {
                ui.rvSuggestions.scrollToPosition(0)
                syncListMargin()
            }
        })
        // Completion events arrive as Notification objects, so errors reach
        // handleGetSuggestionCompleted rather than ending the subscription.
        addDisposables(viewModel.getSuggestionCompleted()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleGetSuggestionCompleted))

        suggestionAdapter = TagItemSuggestionAdapter(viewModel.getSuggestions())
        suggestionAdapter.setOnItemClickListener(::eventTagItemSuggestionClicked)
        ui = TagItemFragmentUi(suggestionAdapter)
        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    /**
     * Starts the header animation, fills the initial result count, runs the first search with the
     * ALL gender filter and prepares the list swap animations.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            DialogUtils.hideKeyboardOnTouch(it, ui.headerLayout) {
                hideKeyboard()
            }
        }

        animateListHeight()

        ui.tvResultCount.text = resources.getQuantityString(R.plurals.addItemsFragmentTextResult, viewModel.getSuggestions().size, PasswordEncryptor.formatNumber(viewModel.getSuggestions().size.toString()))

        applyGenderFilter(Gender.ALL.value)

        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.hide_tag_item)
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.show_tag_items)

        hideAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            // Chaining makes hideAnimation always follow into showAnimation, leaving the list
            // visible at the end.
            override fun onAnimationEnd(animation: Animation?) {
                ui.rvSuggestions.startAnimation(showAnimation)
                ui.rvSuggestions.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**
     * Because DOWN is -1 and UP is 1, checks like scrollState <= NOTHING read as panels not slid
     * away, and >= NOTHING as not brought back.
     */
    enum class ScrollState(var state: Int) {
        DOWN(-1), NOTHING(0), UP(1)
    }

    private fun syncListMargin() {
        // A missing or non-RelativeLayout params object compares as null, which is never equal to
        // the height, so the list animation still runs.
        if ((ui.suggestionsLayout.layoutParams as? RelativeLayout.LayoutParams)?.topMargin != ui.headerLayout.height) {
            animatePanel(2)
        }
    }

    /**
     * Tracks rows of rvSuggestions, matching rows by image name and logging an impression event
     * for each row reported as shown.
     */
    private fun setupSuggestionList() {
        suggestionList = ImpressionTracker(ui.rvSuggestions, viewModel.getSuggestions())
        suggestionList?.setAreItemsTheSame(::areItemTheSame)
        suggestionList?.setOnItemShown(::processItem)
    }

    private fun areItemTheSame(left: ShowingItem<DetectItem>, right: ShowingItem<DetectItem>) =
        left.item.imageName == right.item.imageName

    /**
     * With a single value, ValueAnimator runs from 0 to the header height over 600 ms. Each frame
     * ignores the animated value and sets the list top margin straight to the header height,
     * recording it as listOffset. The tracker is only created once the animation ends.
     */
    private fun animateListHeight() {
        val animator = ValueAnimator.ofInt(ui.headerLayout.height)

        animator.duration = 600
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            setListMargin(ui.headerLayout.height, ui.suggestionsLayout)
            listOffset = ui.headerLayout.height
        }
        animator.start()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setupSuggestionList()
                suggestionList?.checkVisibleItems()
            }
        })
    }

    /**
     * position 1 moves the header, 2 the suggestion list, 3 the bottom layout; each animates from
     * 0 to listOffset (or to the bottom height for 3) over 600 ms. Example with header height 120
     * and listOffset 120: position 1 forward sets the header margin from -120 up to 0, while
     * reversed goes 0 down to -120, sliding it away.
     */
    private fun animatePanel(position: Int, reversed: Boolean = false) {
        val intVal: IntArray
        var animator: ValueAnimator? = null
        if (position == 3)
            intVal = intArrayOf(ui.bottomLayout.height)
        else intVal = intArrayOf(listOffset)

        animator = ValueAnimator.ofInt(*intVal)

        animator?.duration = 600
        animator?.interpolator = DecelerateInterpolator()
        animator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val margin: Int
            when (position) {
                1 -> {
                    margin = when (reversed) {
                        true -> -value
                        else -> value - ui.headerLayout.height
                    }
                    setListMargin(margin, ui.headerLayout)
                }
                2 -> {
                    margin = when (reversed) {
                        true -> {
                            // Reversed list moves return early when the list already sits at
                            // margin 0 and nothing is selected, so it is not pushed back down.
                            // Otherwise the margin runs from header height down to header height
                            // minus listOffset.
                            if (
                                ((ui.suggestionsLayout.layoutParams as? RelativeLayout.LayoutParams)?.topMargin ?: 1) == 0
                                && !isItemSelected) {
                                return@addUpdateListener
                            } else {
                                ui.headerLayout.height - value
                            }
                        }
                        else -> value
                    }
                    setListMargin(margin, ui.suggestionsLayout)
                }
                // Same pattern as the header but based on the bottom layout height: forward runs
                // from -height to 0, reversed from 0 to -height.
                3 -> {
                    margin = when (reversed) {
                        true -> -value
                        else -> value - ui.bottomLayout.height
                    }

                    setListMargin(margin, ui.bottomLayout)
                }
            }
        }

        animator?.start()
    }

    /**
     * Writes bottomMargin when the view is a TextView and topMargin otherwise, then reassigns the
     * params so the layout is requested again. Non-RelativeLayout params leave the margins
     * unchanged.
     */
    private fun setListMargin(bottomMargin: Int, view: View) {
        val lp = view.layoutParams as? RelativeLayout.LayoutParams
        when (view) {
            is TextView -> lp?.bottomMargin = bottomMargin
            else -> lp?.topMargin = bottomMargin
        }
        view.layoutParams = lp
    }

    /**
     * Logs the click, pushes the list below a fixed top margin, marks an item selected and
     * switches the parent into edit title with no FAB; these steps run even if the selection
     * itself is skipped.
     */
    private fun eventTagItemSuggestionClicked(i: Int, item: DetectItem) {
        val e = ButtonClickEvent(
            buttonName = "CtnItemSearchResults",
            contentType = ContentType.ITEM.type,
            imageName = item.imageName,
            productName = "${item.brandName} ${item.valueMap.title}",
            itemPosition = i
        )
        logEvent(e)

        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, requireActivity().dimen(R.dimen.tagItemFragmentRlSuggestionsMarginTop), 0, 0)
        ui.rvSuggestions.layoutParams = lp
        isItemSelected = true
        (parentFragment as? AddTagItemFragmentNew)?.setTitleHtml(requireContext().getString(R.string.tagItemsFragmentTextEdit))
        (parentFragment as? AddTagItemFragmentNew)?.setFabVisible(false)
        // The selection only goes ahead when the list is empty or its first entry is not already
        // selected, and the view model is not busy.
        if (viewModel.getSuggestions().isEmpty() || !viewModel.getSuggestions()[0].isSelected) {
            if (!viewModel.isProcessing()) {
                DialogUtils.hideKeyboard(requireContext(), ui.edtSearch)
                ui.edtSearch.clearFocus()

                selectedPosition = i
                viewModel.selectItem(i)
                resetAfterSelection()
            }
        }
    }

    /**
     * Logs the impression with the brand name as productName, unlike the click event, which adds
     * the title.
     */
    private fun processItem(showingItem: ShowingItem<DetectItem>) {
        logEvent(ItemImpressionEvent(
            time = showingItem.showingTime,
            pageName = "CtnItemSearchResults",
            contentType = ContentType.ITEM.type,
            productName = showingItem.item.brandName,
            imageName = showingItem.item.imageName,
            itemPosition = showingItem.positionOnList
        ))
    }

    /**
     * Called for each scroll step; the ±10 dead band keeps small movements from flipping the
     * direction, and the first visible position feeds the idle and settle checks.
     */
    fun onListScrolled(scrollDistance: Int, layoutManager: TagItemsLinearLayoutManager) {
        scrollCount++
        scrollDelta = scrollDistance
        when {
            scrollDistance > 10 -> scrollingDown = true
            scrollDistance < -10 -> scrollingDown = false
        }
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
    }

    /**
     * For short lists (6 or fewer) the panels can only come back when the header is fully hidden,
     * and then only if the UI says the header should show. For longer lists the header returns
     * near the top when scrolling up with panels shown: a hidden list gap is reopened, or panels
     * reset once the header is more than half hidden.
     */
    fun onListScrollSettled() {
        val lp = ui.suggestionsLayout.layoutParams as RelativeLayout.LayoutParams
        val suggestionTopMargin = (ui.headerLayout.layoutParams as RelativeLayout.LayoutParams).topMargin
        val mListSize = viewModel.getSuggestions().size
        if (mListSize <= 6) {
            if (suggestionTopMargin == -ui.headerLayout.height && !isItemSelected) {
                if (!ui.shouldShowHeader())
                    return
                resetPanelPositions(true)
                scrollState = ScrollState.DOWN.state
                skipNextScroll = true
            }
            return
        }
        if (firstVisiblePosition < 1 && scrollState == ScrollState.DOWN.state && !scrollingDown && !isItemSelected) {
            if (suggestionTopMargin == 0) {
                if (lp.topMargin == 0) animatePanel(2)
                return
            }

            // Example: header height 120 and margin -80; -80 < -60 holds, so the panels are reset.
            if (suggestionTopMargin < -ui.headerLayout.height / 2) {
                resetPanelPositions(true)
                scrollState = ScrollState.DOWN.state
                skipNextScroll = true
            }
        }
    }

    /**
     * Brings the header and bottom layout back; when upward, it also jumps the list to the top and
     * restores its top margin.
     */
    private fun resetPanelPositions(upward: Boolean) {
        animatePanel(1)
        animatePanel(3)

        if (upward) {
            ui.rvSuggestions.scrollToPosition(0)
            animatePanel(2)
        }
    }

    private fun animateAllPanelsUp() {
        animatePanel(1, true)
        animatePanel(2, true)
        animatePanel(3, true)
    }

    /**
     * Hides all panels after a real downward scroll while they are shown. On an upward scroll
     * while they are hidden, it brings them back, reopening the list gap only at the top of the
     * list. Either move sets skipNextScroll so settlePanel does not repeat it.
     */
    fun onListScrollIdle() {
        if (firstResume) {
            firstResume = false
            return
        }
        if (viewModel.getSuggestions().size > 0 && !isItemSelected) {
            if (scrollingDown && scrollState <= ScrollState.NOTHING.state && scrollCount != 0) {
                animateAllPanelsUp()
                skipNextScroll = true
                scrollState = ScrollState.UP.state
            } else if (!scrollingDown && scrollState >= ScrollState.NOTHING.state) {
                if (firstVisiblePosition < 1) {
                    val lp = ui.suggestionsLayout.layoutParams as RelativeLayout.LayoutParams
                    if (lp.topMargin == 0) {
                        resetPanelPositions(true)
                        skipNextScroll = true
                    }
                } else {
                    resetPanelPositions(false)
                    skipNextScroll = true
                }
                scrollState = ScrollState.DOWN.state
            }
            // Any state that ends as DOWN, including one left from earlier, also hides the
            // keyboard.
            if (scrollState == ScrollState.DOWN.state) {
                hideKeyboard()
            }
        }
    }

    /**
     * Does nothing unless inputChanged. Otherwise it restores the header if panels were hidden,
     * empties the adapter and view model data, shows a zero count and stops impression tracking,
     * then searches again with the new filter.
     */
    fun onGenderFilterChanged(checkedId: Int, inputChanged: Boolean) {
        selectedPosition = -1
        if (inputChanged) {
            if (scrollState > TagItemsChildFragment.ScrollDirection.NOTHING.state) {
                animatePanel(1)
                syncListMargin()
                scrollState = TagItemsChildFragment.ScrollDirection.DOWN.state
            }
            suggestionAdapter.clear()
            viewModel.resetData(true)
            ui.tvResultCount.text = resources.getQuantityString(R.plurals.tagItemsFragmentTextResult, 0, PasswordEncryptor.formatNumber(0.toString()))
            suggestionList?.stopTracking()
            applyGenderFilter(checkedId)
        }
    }

    /**
     * The gender is sent as a localized title string, and the current search text, trimmed, is
     * searched again.
     */
    private fun applyGenderFilter(checkedId: Int) {
        viewModel.updateGender(genderTitle(checkedId))
        viewModel.searchKeyword(ui.edtSearch.text.toString().trim())
    }

    /**
     * Any id other than ALL, MEN, WOMEN or BABY falls back to the kids title.
     */
    private fun genderTitle(checkedId: Int): String {
        return requireContext().getString(
            when (checkedId) {
                Gender.ALL.value -> R.string.filterGerderTextAll
                Gender.MEN.value -> R.string.filterGerderTextMen
                Gender.WOMEN.value -> R.string.filterGerderTextWomen
                Gender.BABY.value -> R.string.filterGerderTextBaby
                else -> R.string.filterGerderTextKids
            }
        )
    }

    /**
     * Clears the stored scroll-back position so the new results start fresh, and tells a
     * TagItemsFragment parent, if there is one.
     */
    fun onTextSearchApplied(text: String) {
        selectedPosition = -1
        logEvent(ButtonClickEvent(buttonName = "BtnTextSearchApply", keyword = getString(R.string.firebase_keyword, text)))
        notifyTagItemsFragment()
        viewModel.searchKeyword(text)
        hideKeyboard()
    }

    private fun notifyTagItemsFragment() {
        (parentFragment as? TagItemsFragment)?.onKeywordSearched()
    }

    /**
     * Opens the manual-entry bottom sheet with empty fields only when no item is selected.
     */
    fun onAddManuallyClicked() {
        logEvent(ButtonClickEvent(buttonName = "BtnAddTagManually"))
        if (!isItemSelected) {
            submitTagSelection()
        }
    }

    /**
     * Hides the FAB, switches the window to resize for the keyboard, drops focus and the keyboard,
     * then asks the parent to show its bottom sheet with the given brand and product. The last
     * call casts without a safe check.
     */
    private fun submitTagSelection(brand: String = "", product: String = "") {
        (parentFragment as? AddTagItemFragmentNew)?.setFabVisible(false)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        ui.edtSearch.clearFocus()
        activity?.let { DialogUtils.hideKeyboard(it, ui.edtSearch) }

        (parentFragment as AddTagItemFragmentNew).showBottomSheet(brand, product)
    }

    /**
     * The header is only animated back when the panels are not in the hidden state; the list and
     * bottom layout always are, and the parent shows its image.
     */
    private fun resetAfterSelection() {
        if (scrollState <= ScrollState.NOTHING.state) {
            animatePanel(1)
        }
        animatePanel(2)
        animatePanel(3)
        (parentFragment as? AddTagItemFragmentNew)?.setImageVisible(true)

    }


    fun getSelectedTagItem(): DetectItem {
        return viewModel.getSelectedItem()
    }

    /**
     * On success it refreshes the adapter and the total count, restores the remembered position if
     * one is set, and rechecks visible rows. On error, only an ApiException shows a dialog, and
     * only while not suppressed.
     */
    private fun handleGetSuggestionCompleted(result: Notification<Boolean>) {
        if (result.isOnNext) {
            suggestionAdapter.updateData(viewModel.getSuggestions())
            ui.tvResultCount.text = resources.getQuantityString(R.plurals.tagItemsFragmentTextResult, viewModel.getTotalCount(), PasswordEncryptor.formatNumber(viewModel.getTotalCount().toString()))
            if (selectedPosition != -1) {
                ui.layoutManager.scrollToPositionWithOffset(selectedPosition, 0)
            }
            suggestionList?.checkVisibleItems()
        } else {
            val e = result.error
            if (e is ApiException && !suppressErrorDialog) {
                context?.let {
                    DialogUtils.showErrorDialog(it, result, {
                        viewModel.retryLastRequest()
                        suppressErrorDialog = false
                    }, {
                        suppressErrorDialog = true
                    })
                }
            }
        }
    }

    /**
     * Impression tracking is restarted with a cleared history only when the parent's bottom sheet
     * is hidden; the parent cast is unchecked.
     */
    override fun onComeBackFromBackground(comeBackFromBackGroundEvent: ComeBackFromBackgroundEvent) {
        super.onComeBackFromBackground(comeBackFromBackGroundEvent)

        if (!(parentFragment as AddTagItemFragmentNew).isBottomSheetVisible()) {
            suggestionList?.clearTrackedItems()
            suggestionList?.startTracking()
        }
    }

    override fun onBackPressEvent(backPressEvent: BackPressEvent) {
        /* no-op */
    }


    /**
     * Reacts to a slow end-of-scroll drift: 1 to 3 px downward after more than 22 events hides the
     * panels, and -1 to -3 px brings them back. It does nothing when a move was just made or an
     * item is selected, and it always resets the skip flag and event count.
     */
    fun settlePanel() {
        if (!skipNextScroll && !isItemSelected) {
            when {
                scrollDelta in 1..3 && scrollState <= ScrollState.NOTHING.state && scrollCount > 22 -> {
                    animateAllPanelsUp()
                    scrollState = ScrollState.UP.state
                }
                scrollDelta in -3..-1 && scrollState >= ScrollState.NOTHING.state && scrollCount > 22 -> {
                    resetPanelPositions(false)
                    scrollState = ScrollState.DOWN.state
                }
            }
        }
        skipNextScroll = false
        scrollCount = 0
    }

    /**
     * Leaves edit mode. If the last suggestion is a manual entry, it reopens the bottom sheet with
     * the stored brand and product and logs a different button name. It then removes the list top
     * margin and clears the selection in both the fragment and the view model.
     */
    fun onEditClicked() {
        var buttonName = "BtnEdit"
        (parentFragment as? AddTagItemFragmentNew)?.setFabVisible(true)

        if (!viewModel.getSuggestions().isEmpty() && viewModel.getSuggestions().last().isManual) {
            buttonName = "BtnSolmeRixItemEdit"
            (parentFragment as? AddTagItemFragmentNew)?.setFabVisible(false)

            submitTagSelection(brandName, productName)
        }

        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, 0, 0, 0)
        ui.rvSuggestions.layoutParams = lp
        (parentFragment as? AddTagItemFragmentNew)?.setTitleHtml(requireContext().getString(R.string.tagItemsFragmentManualTagging))

        isItemSelected = false
        selectedItemIndex = -1
        // When panels are shown they are animated back into place. Otherwise the list is hidden
        // and replayed through hideAnimation, and a 200 ms delayed post also starts showAnimation
        // and makes the list visible.
        if (scrollState <= ScrollState.NOTHING.state) {
            animatePanel(1)
            animatePanel(3)
            animatePanel(2)
            scrollState = ScrollState.DOWN.state
        } else {
            ui.rvSuggestions.visibility = View.GONE
            ui.rvSuggestions.startAnimation(hideAnimation)

            Handler().postDelayed({
                ui.rvSuggestions.startAnimation(showAnimation)
                ui.rvSuggestions.visibility = View.VISIBLE
            }, 200)
        }
        viewModel.clearSelectedItem()
        (parentFragment as? AddTagItemFragmentNew)?.setImageVisible(false)
        logEvent(ButtonClickEvent(buttonName = buttonName))
    }

    fun getSelectedItemIndex(): Int? {
        return if (selectedItemIndex == -1) null else selectedItemIndex
    }

    /**
     * Also resets isEditing and drops focus from the search field along with closing the keyboard.
     */
    private fun hideKeyboard() {
        isEditing = false
        ui.edtSearch.clearFocus()
        activity?.let { DialogUtils.hideKeyboardForActivity(it, requireActivity()) }
    }

    /**
     * Clears the scroll-back position; the stream from loadMoreSuggestions, when not null, is
     * subscribed with no callbacks.
     */
    fun loadSuggestionsPage(currentTotalCount: Int, positionToLoad: Int, itemsPerPage: Int) {
        selectedPosition = -1
        hideKeyboard()
        viewModel.loadMoreSuggestions(currentTotalCount, positionToLoad, itemsPerPage)?.let {
            RxUtils.applySchedulers(it)?.subscribe()
        }
    }

    /**
     * Stores the chosen manual brand, product and index so onEditClicked can reopen the bottom
     * sheet with them, then adds the item to the view model and enters edit layout.
     */
    fun onSearchItemSelected(index: Int, brandName: String, productName: String) {
        isItemSelected = true
        selectedItemIndex = index
        this.brandName = brandName
        this.productName = productName
        viewModel.addManualItem(brandName, productName)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, requireActivity().dimen(R.dimen.tagItemFragmentRlSuggestionsMarginTop), 0, 0)
        ui.rvSuggestions.layoutParams = lp
        (parentFragment as? AddTagItemFragmentNew)?.setTitleHtml(requireContext().getString(R.string.tagItemsFragmentTextEdit))

        (parentFragment as? AddTagItemFragmentNew)?.setFabVisible(false)

        resetAfterSelection()
    }

    /**
     * Clears the search text first, so the new search runs with an empty keyword.
     */
    fun onCancelClicked() {
        logEvent(ButtonClickEvent(buttonName = "BtnCancel"))
        ui.edtSearch.text.clear()
        ui.edtSearch.clearFocus()
        context?.let { DialogUtils.hideKeyboard(it, ui.edtSearch) }
        viewModel.searchKeyword(ui.edtSearch.text.toString().trim())
    }

    /**
     * Becoming the selected page resumes impression tracking, which onPause stops.
     */
    override fun onFragmentSelected(fragment: Fragment?) {
        super.onFragmentSelected(fragment)
        hideKeyboard()
        suggestionList?.startTracking()
    }

    override fun onPause() {
        super.onPause()
        suggestionList?.stopTracking()
    }

}
