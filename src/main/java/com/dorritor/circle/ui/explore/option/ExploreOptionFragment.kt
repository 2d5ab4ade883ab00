/*
 * Runs a filter screen whose first row is a location search field and whose later rows are
 * filters. onCreateView builds a view model from the "key_tab" argument, a suggestion adapter and
 * a filter adapter, and routes every filter-adapter callback to a private handler before building
 * the view through ExploreOptionUi. onViewCreated subscribes, on the main thread, to search
 * results and to a flag telling whether a search call is running. Focusing the search field moves
 * the list up and shows an overlay, while picking a suggestion, losing focus or cancelling moves
 * it back and restores the title. The fields searching, skipNextSearch and searchFocused are
 * shared by these handlers and decide which steps run; the hosting activity sets some of them
 * through the public setters.
 */
package com.dorritor.circle.ui.explore.option

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.RelativeLayout
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.LocationFilter
import com.dorritor.circle.a.b.ApiClient
import com.dorritor.circle.a.b.DependencyContainer
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.a.b.b.c.SearchLocationResponse
import app.dialog.DialogUtils
import com.dorritor.circle.b.ExploreOptionView
import com.dorritor.circle.b.RxUtils
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.b.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.b.ScreenViewEvent
import com.dorritor.circle.ui.explore.h.ExploreTab
import io.reactivex.Notification
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dimen

class ExploreOptionFragment : BaseFragment(), ExploreOptionView {
    companion object {
        /**
         * The tab is stored under "key_tab", which onCreateView and updateTitle read back. Without
         * arguments viewModel and ui are never assigned, and the lateinit reads below would throw,
         * so the fragment needs to be created here.
         */
        fun newInstance(tab: Int): ExploreOptionFragment {
            return ExploreOptionFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_tab", tab)
                }
            }
        }
    }

    private lateinit var exploreOptionLocationSearchAdapter: LocationSearchAdapter
    private lateinit var exploreOptionAdapter: ExploreOptionAdapter
    private lateinit var viewModel: ExploreOptionViewModel
    private lateinit var ui: ExploreOptionUi
    /**
     * Trimmed text last sent to searchLocation, so the same query is not sent twice; after "Tok" a
     * change to "Tok " does not search again.
     */
    private var lastSearchText = ""
    /**
     * When true, the next focus loss skips all restore steps and only clears this flag; while it
     * stays set, refreshLocationList also leaves the filter container hidden.
     */
    private var skipNextSearch = false
    /**
     * Set from outside through setSearching and cleared on a result, an error or a cancel. On
     * focus loss the layout is restored only when this is false, and an empty result opens
     * showSearchResults only when it is true.
     */
    private var searching = false
    /**
     * Driven by onSearchFocusGained and onSearchFocusLost; onResume opens the keyboard only while
     * this is false.
     */
    private var searchFocused = false
    private var filterOpen = false
    private lateinit var fadeInAnimation: Animation
    /**
     * Sum of scroll deltas passed to addScrollOffset. scrollToLocationTitle compares it with the
     * title height, and every scroll to the title sets it back to 0.
     */
    private var scrollOffset = 0
    /**
     * Set while an error dialog is open, so repeated failures do not stack more dialogs.
     */
    private var errorDialogShown = false

    override fun onKeyboardHidden() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        val type = arguments?.getInt("key_tab")
        val suffixes = listOf(getString(R.string.exploreOptionSuffixRepublic), getString(R.string.exploreOptionSuffixCity), getString(R.string.exploreOptionSuffixPrefecture), getString(R.string.exploreOptionSuffixProvince))
        // Two fixed entries handed to the view model with the suffixes; each uses one localized
        // name for both its first and last field.
        val locations = mutableListOf(
                LocationFilter(getString(R.string.exploreOptionLocationJapan), "", "", getString(R.string.exploreOptionLocationJapan)),
                LocationFilter(getString(R.string.exploreOptionLocationUS), "", "", getString(R.string.exploreOptionLocationUS)))
        type?.let {
            viewModel = ExploreOptionViewModelImpl(ApiClient(requireContext()), DependencyContainer(), type, getString(R.string.exploreOptionGlobal), suffixes, locations)
        }
        // Tapping a suggestion goes to handleItemLocationClicked.
        exploreOptionLocationSearchAdapter = LocationSearchAdapter(viewModel.getLocations()).apply {
            setOnLocationClick(::handleItemLocationClicked)
        }
        exploreOptionAdapter = ExploreOptionAdapter(requireActivity(), viewModel.getExploreOptions())
        type?.let {
            ui = ExploreOptionUi(exploreOptionAdapter, viewModel.getExploreOptions(), it, exploreOptionLocationSearchAdapter)
        }
        exploreOptionAdapter.setOnTextChanged(::handleOnTextChangeListener)
        exploreOptionAdapter.setOnFocusChanged(::handleOnFoCusChangeListener)
        exploreOptionAdapter.setOnTouchLocation(::handleOnTouchItemLocation)
        exploreOptionAdapter.setOnCloseLocation(::handleOnCloseLocationItem)
        exploreOptionAdapter.setOnCancelClick(::handleOnTvCancelClicked)
        exploreOptionAdapter.setOnKeyListener(::handleOnKeyListener)
        exploreOptionAdapter.setOnItemClick(::handleItemClicked)
        // AnkoContext is created with false, so the view is returned to the fragment rather than
        // set as the owner's content view.
        return ui.b(AnkoContext.create(requireContext(), this, false))
    }

    override fun onDestroy() {
        super.onDestroy()
        ui.locationList.removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        // Row 0 holds the search field. If it is laid out, focusable and not yet focused, the
        // keyboard is opened for it; if the row is not laid out, findViewByPosition returns null
        // and nothing happens.
        val gridLayoutManager = ui.locationList.layoutManager as? ExploreOptionGridLayoutManager
        val view = gridLayoutManager?.findViewByPosition(0)
        val edit = view?.findViewById<EditText>(R.id.exploreFilterLocationEdtSearch)
        if (edit != null && edit.isFocusable && !searchFocused) {
            activity?.let {
                DialogUtils.showKeyboard(it, edit)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.filterContainer.visibility = View.VISIBLE
        positionSearchViews()
        trackEvent(ScreenViewEvent())

        // Results and errors arrive as Notification values, so an error reaches
        // handleGetSearchLocationComplete like a result instead of ending the handling there.
        RxUtils.observeOnMainThread(viewModel.observeSearchLocation())
                .d(::handleGetSearchLocationComplete)
        RxUtils.observeOnMainThread(viewModel.observeSearchCalling())
                .d(::handleWhenCallSearchApi)
    }

    override fun onSearchFocusLost() {
        searchFocused = false
    }

    override fun onSearchFocusGained(s: Int) {
        searchFocused = true
    }

    fun setSearching(isSearching: Boolean) {
        searching = isSearching
    }

    fun setSkipNextSearch(skip: Boolean) {
        skipNextSearch = skip
    }

    fun addScrollOffset(dy: Int) {
        scrollOffset += dy
    }

    /**
     * Does nothing unless the host is ExploreOptionActivity. The event is tracked before the
     * filters are saved. Only recency and location go back in the result; gender appears only in
     * the event value, for example "gender=…&recency=…&location=…".
     */
    fun finishWithResult() {
        (activity as? ExploreOptionActivity)?.let { optionActivity ->
            val gender = viewModel.getGender()
            val recency = viewModel.getRecency()
            val location = viewModel.getLocationQuery()
            trackEvent(ButtonClickEvent(
                    name = "BtnFinish",
                    value = "gender=$gender&recency=$recency&location=$location"
            ))
            viewModel.saveFilters()
            val data = Intent()
            data.putExtra("KEY_RESULT_RECENCY", recency)
            data.putExtra("KEY_RESULT_LOCATION", location)
            optionActivity.setResult(Activity.RESULT_OK, data)
            optionActivity.finishOption()
        }
    }

    /**
     * Closes without setResult and without saveFilters; the cancel event is tracked after
     * finishOption.
     */
    fun closeFromLocation() {
        (activity as? ExploreOptionActivity)?.let { optionActivity ->
            optionActivity.finishOption()
            trackEvent(ButtonClickEvent(
                    name = "BtnCancel"
            ))
        }
    }

    /**
     * refreshLocationList only rebinds rows from 1 on, so row 0, the search field, is rebound on
     * its own after its text and collapsed state change.
     */
    fun cancelLocationSearch() {
        searching = false
        viewModel.resetAll()
        viewModel.setSearchEnabled(true)
        exploreOptionAdapter.setSearchText("")
        exploreOptionAdapter.setCollapsed(true)
        refreshLocationList()
        exploreOptionAdapter.notifyItemChanged(0)
    }

    private fun hideOverlay() {
        ui.overlay.visibility = View.GONE
    }

    /**
     * Example with a title height of 48 px: at scrollOffset 60 the overlay appears, and after 100
     * ms row 0 is scrolled 48 px above the top so the title is hidden. At 30 the list is instead
     * animated up by the search container's height, with a bottom margin of -48.
     */
    private fun scrollToLocationTitle() {
        val view = (ui.gridLayoutManager as? ExploreOptionGridLayoutManager)?.findViewByPosition(0)
        val searchContainer = view?.findViewById<RelativeLayout>(R.id.exploreFilterLocationRlLocation)
        searchContainer?.let {
            if (scrollOffset > requireActivity().dimen(R.dimen.exploreLocationItemTitleHeight)) {
                showOverlay()
                // The no-argument Handler uses the calling thread's looper, here the main thread.
                Handler().postDelayed({
                    ui.gridLayoutManager.scrollToPositionWithOffset(0, -requireActivity().dimen(R.dimen.exploreLocationItemTitleHeight))
                    scrollOffset = 0
                }, 100)
            } else {
                animateSearchContainer(-searchContainer.height.toFloat(), false, -requireActivity().dimen(R.dimen.exploreLocationItemTitleHeight))
            }
        }
    }

    /**
     * Moves the list back to 0 with a bottom margin of 0 and hides the overlay as the animation
     * starts.
     */
    private fun resetTranslation() {
        animateSearchContainer(0f, true, 0)
    }

    private fun animateSearchContainer(translation: Float, shouldHideOverlay: Boolean, marginBottom: Int) {
        ui.locationList
                .animate()
                .translationY(translation)
                .withStartAction {
                    if (shouldHideOverlay) {
                        hideOverlay()
                    }
                }
                .setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    // onAnimationEnd also runs after a cancel, so this flag makes sure the overlay
                    // is shown only when the upward animation really finished.
                    private var canceled = false

                    override fun onAnimationCancel(animation: Animator?) {
                        canceled = true
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // Assigning layoutParams again makes the new bottom margin take effect.
                        ui.locationList.layoutParams = (ui.locationList.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                            bottomMargin = marginBottom
                        }
                        if (shouldHideOverlay) {
                            ui.gridLayoutManager.scrollToPositionWithOffset(0, 0)
                        } else {
                            // Keeps row 0 shifted by the title height after the upward move,
                            // matching the margin passed in.
                            ui.gridLayoutManager.scrollToPositionWithOffset(0, requireActivity().dimen(R.dimen.exploreLocationItemTitleHeight))
                            if (!canceled) {
                                showOverlay()
                            }
                        }
                        scrollOffset = 0
                    }
                })

    }

    private fun handleOnTextChangeListener(text: Editable?) {
        // A query is sent only when the trimmed text differs from the last one sent.
        if (lastSearchText != text.toString().trim() && text != null) {
            viewModel.searchLocation(text.toString().trim())
            lastSearchText = text.toString().trim()
        }
    }

    /**
     * Selecting a suggestion puts its query in the field, turns on location mode and rebinds every
     * row. It then shows the filters again, hides the results panel, lets the list scroll and
     * moves the list back down.
     */
    private fun handleItemLocationClicked(suggestion: LocationFilter) {
        viewModel.selectLocation(suggestion)
        exploreOptionAdapter.setSearchText(viewModel.getLocationQuery())
        exploreOptionAdapter.setLocationMode(true)
        exploreOptionAdapter.notifyDataSetChanged()
        ui.filterContainer.visibility = View.VISIBLE
        ui.searchResults.visibility = View.GONE
        (ui.locationList.layoutManager as? ExploreOptionGridLayoutManager)?.setVerticalScrollEnabled(true)
        updateTitle()
        resetTranslation()
    }

    /**
     * For a result, an empty location list hides the results panel and opens showSearchResults
     * only while searching; a non-empty list shows the panel. Both cases lock vertical scrolling.
     * For an error, only an ApiException refreshes the list and may show a dialog; any other error
     * just clears searching.
     */
    private fun handleGetSearchLocationComplete(result: Notification<SearchLocationResponse>) {
        if (result.isOnNext()) {
            result.getValue()?.let {
                if (viewModel.getLocations().isEmpty()) {
                    if (searching) {
                        showSearchResults()
                    }
                    ui.searchResults.visibility = View.GONE
                    (ui.locationList.layoutManager as? ExploreOptionGridLayoutManager)?.setVerticalScrollEnabled(false)
                } else {
                    ui.searchResults.visibility = View.VISIBLE
                    (ui.locationList.layoutManager as? ExploreOptionGridLayoutManager)?.setVerticalScrollEnabled(false)
                }
                exploreOptionLocationSearchAdapter.notifyDataSetChanged()
                searching = false
            }
        } else if (result.isOnError()) {
            searching = false
            val exception = result.getError() as? ApiException
            exception?.let {
                exploreOptionLocationSearchAdapter.notifyDataSetChanged()
                if (!errorDialogShown) {
                    context?.let {
                        // The two callbacks set errorDialogShown to false and to true, and the
                        // dialog opens only while the flag is false.
                        DialogUtils.showErrorDialog(it, exception,
                                { errorDialogShown = false }, { errorDialogShown = true })
                    }
                }
            }
        }
    }

    /**
     * When a call starts, the results panel is hidden and scrolling is unlocked; the suggestion
     * list is rebound for either value.
     */
    private fun handleWhenCallSearchApi(calling: Boolean) {
        if (calling) {
            ui.searchResults.visibility = View.GONE
            (ui.locationList.layoutManager as? ExploreOptionGridLayoutManager)?.setVerticalScrollEnabled(true)
        }
        exploreOptionLocationSearchAdapter.notifyDataSetChanged()
    }

    /**
     * Rebinds both the clicked row and the position that toAdapterPosition maps it to, so that
     * both rows are redrawn.
     */
    private fun handleItemClicked(position: Int) {
        val index = viewModel.toAdapterPosition(position)
        exploreOptionAdapter.notifyItemChanged(index)
        exploreOptionAdapter.notifyItemChanged(position)
    }

    /**
     * On focus, search is disabled, the title changes, the list moves up and locks, and the
     * filters are hidden; if the first filter is enabled, filter states are updated and rows from
     * 1 on are rebound. On focus loss, a set skipNextSearch is used up once; otherwise the layout
     * is restored unless a search is running, and a blank field also clears the selection.
     */
    private fun handleOnFoCusChangeListener(hasFocus: Boolean) {
        filterOpen = hasFocus
        if (hasFocus) {
            viewModel.setSearchEnabled(false)
            ui.titleText.text = context?.getString(R.string.outfitLocationSearchTitle)
            scrollToLocationTitle()
            if (viewModel.getFilters().elementAt(0).isEnable()) {
                viewModel.updateFilterStates()
                exploreOptionAdapter.notifyItemRangeChanged(1, exploreOptionAdapter.getCount())
            }
            (ui.locationList.layoutManager as? ExploreOptionGridLayoutManager)?.setVerticalScrollEnabled(false)
            ui.filterContainer.visibility = View.GONE
        } else {
            if (!skipNextSearch) {
                if (!searching) {
                    ui.searchResults.visibility = View.GONE
                    (ui.locationList.layoutManager as? ExploreOptionGridLayoutManager)?.setVerticalScrollEnabled(true)
                    resetTranslation()
                    updateTitle()
                }
                if (exploreOptionAdapter.getSearchText().isBlank()) {
                    refreshLocationList()
                }
            } else {
                skipNextSearch = false
            }
        }
    }

    /**
     * Moves the list back down, shows the filters, clears the selection, collapses row 0 and
     * rebinds every row.
     */
    private fun showSearchResults() {
        resetTranslation()
        updateTitle()
        ui.filterContainer.visibility = View.VISIBLE
        viewModel.clearSelection()
        exploreOptionAdapter.setCollapsed(true)
        exploreOptionAdapter.notifyItemRangeChanged(0, exploreOptionAdapter.getCount())
    }

    /**
     * Clears the selection and rebinds the filter rows below the search field.
     */
    private fun refreshLocationList() {
        viewModel.clearSelection()
        exploreOptionAdapter.notifyItemRangeChanged(1, exploreOptionAdapter.getCount())
        if (!skipNextSearch) {
            ui.filterContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The tab is compared with the ordinal of ExploreTab.ITEM_OUTFIT; any other value gets the
     * people title.
     */
    private fun updateTitle() {
        val tab = arguments?.getInt("key_tab")
        tab?.let {
            ui.titleText.text = context?.getString(if (it == ExploreTab.ITEM_OUTFIT.ordinal) R.string.exploreOptionOutfitsFiltersTitle else R.string.exploreOptionPeopleFiltersTitle)
        }
    }

    /**
     * lastSearchText is set to the current query first, so the text watcher does not send the same
     * query again. The old suggestions are cleared and redrawn before the search is sent with
     * true.
     */
    private fun handleOnTouchItemLocation() {
        lastSearchText = viewModel.getLocationQuery()
        viewModel.getLocations().clear()
        exploreOptionLocationSearchAdapter.notifyDataSetChanged()
        viewModel.searchLocation(viewModel.getLocationQuery(), true)
    }

    private fun handleOnCloseLocationItem() {
        viewModel.clearLocationSearch()
        exploreOptionAdapter.setSearchText("")
    }

    /**
     * Clears the selection and the field and rebinds the filter rows. It also unlocks scrolling
     * only if the results panel was visible, then restores the title and moves the list back down.
     */
    private fun handleOnTvCancelClicked() {
        viewModel.clearSelection()
        exploreOptionAdapter.setSearchText("")
        exploreOptionAdapter.notifyItemRangeChanged(1, exploreOptionAdapter.getCount())
        ui.filterContainer.visibility = View.VISIBLE
        if (ui.searchResults.visibility == View.VISIBLE) {
            ui.searchResults.visibility = View.GONE
            (ui.locationList.layoutManager as? ExploreOptionGridLayoutManager)?.setVerticalScrollEnabled(true)
        }
        updateTitle()
        resetTranslation()
    }

    /**
     * The keyboard is hidden before the search state is reset.
     */
    private fun handleOnKeyListener() {
        context?.let {
            DialogUtils.hideKeyboard(it, requireActivity())
        }
        cancelLocationSearch()
    }

    /**
     * The y offsets are set in post, after the list has been laid out, so that a layout pass does
     * not override them; the panel and overlay then start below the search container's height.
     */
    private fun positionSearchViews() {
        ui.searchResults.bottomPadding = requireContext().dimen(R.dimen.exploreLocationItemSearchContainerHeight)
        ui.locationList.post {
            ui.searchResults.y = requireContext().dimen(R.dimen.exploreLocationItemSearchContainerHeight).toFloat()
            ui.overlay.y = requireContext().dimen(R.dimen.exploreLocationItemSearchContainerHeight).toFloat()
        }
    }

    /**
     * The same fadeInAnimation instance is restarted every time the overlay appears.
     */
    private fun showOverlay() {
        ui.overlay.visibility = View.VISIBLE
        ui.overlay.startAnimation(fadeInAnimation)
    }
}
