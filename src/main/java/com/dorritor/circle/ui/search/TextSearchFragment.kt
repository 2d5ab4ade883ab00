/*
 * Runs a text search screen that combines a search field, three side lists (history, suggestions
 * and hashtags) and a three-page pager, where the current page runs the actual query. Text changes
 * go through onSearchTextChanged. Empty text loads history, a hashtag under the cursor asks the
 * view model for hashtags, and any other text asks for suggestions. Rx updates come back to
 * handlers that pick the one visible list from focus and cursor position. Picking a history or
 * suggestion item either searches the current page or switches the tab, and
 * textSetProgrammatically keeps the search-source tracking correct. A delete result from the
 * outfit detail screen starts an undo banner that drops in, waits and slides out. The adapters and
 * ui are created in onCreateView, and every other member that touches them needs that to have run
 * first.
 */
package com.dorritor.circle.ui.search

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.dorritor.circle.data.model.Outfit
import com.dorritor.circle.data.model.OutfitImage
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory
import com.dorritor.circle.data.source.HashTagRepository
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.SearchRepository
import com.dorritor.circle.data.source.SuggestionRepository
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.data.source.remote.response.SearchHistoryResponse
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.Analytics
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.base.firebase.definition.SourceType as FirebaseEventType
import app.circle.picker.HashtagAdapter as HashTagAdapter
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.main.MainNavigator
import com.dorritor.circle.ui.search.item.TextSearchItemFragment
import com.dorritor.circle.ui.search.outfit.TextSearchOutfitFragment
import com.dorritor.circle.ui.search.people.TextSearchPeopleFragment
import com.dorritor.circle.ui.user.login.instagram.webview.LoginInstagramWebViewFragment
import com.dorritor.circle.ui.user.login.twitter.webview.LoginTwitterWebViewFragment
import app.dialog.DialogUtils
import com.dorritor.circle.utils.HashTagUtils
import com.dorritor.circle.utils.RxUtils
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen

@Suppress("unused", "UseExpressionBody")
class TextSearchFragment : BaseFragment() {

    /**
     * Used as the screen label for the analytics events here; undoDelete writes the same text as a
     * literal instead.
     */
    private val screenName = "TextSearch"
    private lateinit var viewModel: SearchViewModel
    private lateinit var pagerAdapter: SearchPagerAdapter
    private lateinit var historyAdapter: SearchHistoryAdapter
    private lateinit var hashTagAdapter: HashTagAdapter
    private lateinit var suggestionAdapter: SearchSuggestionAdapter
    private lateinit var ui: SearchViews
    /**
     * Pager index at the moment of the last search() call; setChildrenState uses it to tell that
     * page it is no longer visible.
     */
    private var previousScreen: Int = 0
    private var outfitUpdated: Boolean = false
    /**
     * Drops the undo button into view; it is rebuilt on each animateTopMargin call.
     */
    private var topMarginAnimator: ValueAnimator? = null
    /**
     * Slides the undo button off to the side; it is built once, on first use in
     * startDelayedAnimation, and then reused.
     */
    private var translationAnimator: ValueAnimator? = null
    private var openedFromUrlScheme: Boolean = false
    /**
     * One-based category, meaning pager index + 1, that is passed to suggestion loading; it stays
     * null until a search or an item pick sets it.
     */
    private var tabCategory: Int? = null
    /**
     * One-shot flag set when the keyboard search action resolves to a hashtag, so the focus loss
     * that follows does not hide the backdrop while hashtags load.
     */
    private var skipNextHide: Boolean = false
    /**
     * Set by a history pick so that the tab change it may cause is not logged as a tab button
     * click.
     */
    private var historyItemSelected: Boolean = false

    /**
     * When true, the next text-change callback keeps the current search source instead of
     * switching it to INPUT, and then resets the flag.
     */
    private var textSetProgrammatically = false

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Blocks a second undo request while one is running; the callback chained after the request
     * sets it back to true.
     */
    private var undoAvailable = true
    /**
     * Id of the outfit deleted on the detail screen, or -1 when the result carried no id.
     */
    private var deletedOutfitId = -1

    /**
     * Starts true and becomes false once a hashtag search is opened; read only through
     * isSearchActive.
     */
    private var searchActive = true

    /**
     * Last origin of the search text (typed input, history or suggestion), exposed for analytics
     * through getSearchSource.
     */
    private var searchSource : FirebaseEventType = FirebaseEventType.HISTORY
    private var searchId : String = ""

    // Delay before the undo button slides out
    private val undoHideTimer : Observable<Long> =
            RxUtils.observableOnMain( Observable.a(2500L, TimeUnit.MILLISECONDS) )

    fun getSearchSource(): FirebaseEventType {
        return searchSource
    }


    fun getSearchId(): String {
        return searchId;
    }

    /**
     * Builds "<prefix>_<userId>_<millis>", for example prefix "p", user "42" and time 1000 give
     * "p_42_1000". It stores the result, so getSearchId returns this id until the next call.
     */
    fun createSearchId(prefix: String): String {
        searchId = "${prefix}_${viewModel.getUserId()}_${System.currentTimeMillis()}"
        return searchId
    }

    /**
     * Tells the previously searched page it is hidden and logs the tab button. The log is skipped
     * when the tab change came from a history pick.
     */
    fun trackTabClick(position: Int) {

        // previousScreen only changes in search(), so this hides the page that ran the last query,
        // which is not always the page just left.
        setChildrenState(false)

        if(!historyItemSelected) {
            when (position) {
                0 -> { //outfits
                    Analytics.logEvent(ButtonClickEvent(screen = screenName, action = "BtnOutfits"))
                }
                1 -> { //items
                    Analytics.logEvent(ButtonClickEvent(screen = screenName, action = "BtnItems"))
                }
                2 -> { //people
                    Analytics.logEvent(ButtonClickEvent(screen = screenName, action = "BtnPeople"))
                }
            }
        }

        // Reset on every call, so a history pick suppresses the log for one tab change only.
        historyItemSelected = false
    }

    private fun setChildrenState(isVisible: Boolean) {
        // Fetches the page fragment at that index from the pager adapter. Each safe cast makes
        // sure only the matching page type receives the call.
        val previousFragment = pagerAdapter.instantiateItem(ui.viewPager, previousScreen)
        (previousFragment as? TextSearchOutfitFragment)?.setPageVisible(isVisible)
        (previousFragment as? TextSearchItemFragment)?.setPageVisible(isVisible)
        (previousFragment as? TextSearchPeopleFragment)?.setPageVisible(isVisible)
    }

    /**
     * Passes request code 2018, which onActivityResult matches to handle a delete result. The
     * outfit is sent as JSON, or null when none is given, and nothing happens unless the parent is
     * a MainNavigator.
     */
    fun openGalroLio(outfitId: Int, outfit : Outfit?) {

        (parentFragment as? MainNavigator)?.let { navigator ->
            navigator.openGalroLio(2018, outfitId, false, "TextSearch-GalroLio", if(outfit != null) Gson().toJson(outfit) else null)
            (activity as? BaseActivity)?.resetSystemUi()
        }
    }

    fun openItemDetail(itemId: Int) {
        (parentFragment as? MainNavigator)?.let { navigator ->
            navigator.openItemDetail(itemId, "TextSearch", "TextSearch-ItemDetail")
            (activity as? BaseActivity)?.resetSystemUi()
        }
    }

    /**
     * Request code 100 is matched in onActivityResult, which re-logs this screen's view event.
     */
    fun openUserProfile(idUserApp: String) {
        (parentFragment as? MainNavigator)?.let { navigator ->
            navigator.openUserProfile(100, idUserApp, false, "TextSearch-UserProfile")
            (activity as? BaseActivity)?.resetSystemUi()
        }
    }


    /**
     * When the screen is shown again, the window flags are reapplied and the current page is
     * refreshed if it implements RefreshablePage.
     */
    override fun onParentVisible(parent: Fragment) {
        super.onParentVisible(parent)
        applyWindowFlags()
        (pagerAdapter.instantiateItem(ui.viewPager, ui.viewPager.currentItem) as? RefreshablePage)?.refresh()
    }

    private fun applyWindowFlags() {
        (activity as? BaseActivity)?.showStatusBar()
        (activity as? BaseActivity)?.setSystemUiFlags(8192)
    }

    /**
     * Restores the window flags after any returning screen, handles the known request codes, and
     * then refreshes the current page whatever the code was.
     */
    override fun onActivityResult(fragment: Fragment, requestCode: Int, resultCode: Int, intent: Intent?) {

        super.onActivityResult(fragment, requestCode, resultCode, intent)
        applyWindowFlags()

        when (requestCode) {
            // Two request codes open a login web view on the current page.
            27197 -> {
                showInstagramLogin()
            }
            27198 -> {
                showTwitterLogin()
            }

            // Request code 2018 matches the one passed by openGalroLio; a returned delete flag
            // starts the undo button animation.
            2018 -> {
                // A null intent skips the delete handling, but the screen view is still logged.
                if(intent != null){
                    // Stays -1 when the extra is absent.
                    deletedOutfitId = intent.getIntExtra("KEY_DELETE_ID_OUTFIT", -1)
                    val isFromDelete = intent.getBooleanExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", false)
                    if(isFromDelete){
                        refreshOutfitAfterDelete()
                    }
                }
                logEvent(ScreenViewEvent(screen = screenName))
            }

            100 -> {
                logEvent(ScreenViewEvent(screen = screenName))
            }
        }

        (pagerAdapter.instantiateItem(ui.viewPager, ui.viewPager.currentItem) as? RefreshablePage)?.refresh()

    }


    /**
     * Only outfit and item pages open the login web view; on the people page this does nothing.
     */
    private fun showInstagramLogin() {

        val currentFragment = getCurrentFragment()
        (currentFragment as? TextSearchOutfitFragment)?.openFragment(LoginInstagramWebViewFragment())
        (currentFragment as? TextSearchItemFragment)?.openFragment(LoginInstagramWebViewFragment())
    }

    private fun showTwitterLogin() {

        val currentFragment = getCurrentFragment()
        (currentFragment as? TextSearchOutfitFragment)?.openFragment(LoginTwitterWebViewFragment())
        (currentFragment as? TextSearchItemFragment)?.openFragment(LoginTwitterWebViewFragment())
    }

    private fun trackScreenView(){
        // When opened through a URL scheme, the screen view event also carries the URL-scheme
        // source type.
        val eventScreen = if (openedFromUrlScheme) {
            ScreenViewEvent( urlScheme = FirebaseEventType.URL_SCHEME.type, screen = screenName )
        } else {
            ScreenViewEvent( screen = screenName )
        }
        Analytics.logEvent(eventScreen)
    }

    /**
     * Records the current page and its category and hides the backdrop even for blank text. Only
     * the list swap and the page query are skipped when the text is blank.
     */
    fun search(text: String) {

        disposables.c()

        previousScreen = ui.viewPager.currentItem
        // Converts the zero-based page index to the one-based category, so page 1 gives category
        // 2.
        tabCategory = ui.viewPager.currentItem+1
        hideBackdrop()

        if (text.isNotBlank()) {

            ui.rvHashTag.visibility = View.GONE
            ui.rvSuggestion.visibility = View.GONE
            ui.llSearchResult.visibility = View.VISIBLE

            val currentFragment = pagerAdapter.instantiateItem(ui.viewPager, ui.viewPager.currentItem)
            (currentFragment as? TextSearchOutfitFragment)?.search( text )
            (currentFragment as? TextSearchItemFragment)?.search( text )
            (currentFragment as? TextSearchPeopleFragment)?.search( text )
        }

    }

    /**
     * Routes each text change into the side lists, then sets the clear button. The lists only
     * react while the field has focus.
     */
    fun onSearchTextChanged(text: String) {

        // Text written by code is not counted as user input; the flag is consumed here, so the
        // next real edit sets INPUT.
        if ( textSetProgrammatically ) {
            textSetProgrammatically = false
        } else {
            setSearchSource(FirebaseEventType.INPUT)
        }

        // Without focus, as after hideKeyboard followed by setText, the side lists stay untouched.
        if (ui.edtSearch.hasFocus()) {
            when {
                text.isEmpty() -> { //show history
                    loadHistory()
                    ui.rvSuggestion.visibility = View.GONE
                    ui.rvHashTag.visibility = View.GONE
                }

                else -> {
                    ui.rvHistory.visibility = View.GONE
                    // The callback gets the hashtag under the cursor, or blank when there is none.
                    // A hashtag triggers a hashtag lookup; otherwise suggestions load for the
                    // trimmed text in the current category.
                    HashTagUtils.findHashTagAtCursor(text, getCursorPosition()) { hashTag ->
                        when {
                            hashTag.isNotBlank() -> {
                                ui.rvSuggestion.visibility = View.GONE
                                searchKeyword(hashTag)
                            }
                            else -> {
                                ui.rvHashTag.visibility = View.GONE
                                val trimmed = text.trim()
                                when {
                                    trimmed.isNotEmpty() -> viewModel.loadSuggestions(trimmed, tabCategory)
                                    else -> clearSuggestionList()
                                }
                            }
                        }
                    }
                }
            }
        }

        when {
            // The clear button is shown only for non-empty, focused text.
            text.isNotEmpty() && ui.edtSearch.hasFocus() -> {
                ui.imgClear.visibility = View.VISIBLE
            }
            else -> {
                ui.imgClear.visibility = View.GONE
            }
        }

    }

    /**
     * On focus, shows history for empty text and always shows the backdrop. On blur, hides history
     * and the clear button, and hides the backdrop unless a list is still open.
     */
    fun onFocusChanged(hasFocus: Boolean) {
        when {
            hasFocus -> {
                when {
                    ui.edtSearch.text.toString().isEmpty() -> {
                        loadHistory()
                        ui.imgClear.visibility = View.GONE
                    }
                    else -> {
                        ui.imgClear.visibility = View.VISIBLE
                    }
                }
                showBackdrop()
            }
            else -> {
                // Whitespace-only text is emptied on blur, so it never remains as a query.
                if (ui.edtSearch.text.toString().isBlank()) {
                    ui.edtSearch.text.clear()
                }
                ui.imgClear.visibility = View.GONE
                ui.rvHistory.visibility = View.GONE

                // Consumes the one-shot flag set by the keyboard search action, which leaves the
                // backdrop in place for the incoming hashtag list.
                if ( skipNextHide ) {
                    skipNextHide = false
                } else if (ui.rvSuggestion.visibility != View.VISIBLE &&
                    ui.rvHashTag.visibility != View.VISIBLE) {
                    hideBackdrop()
                }
            }
        }
    }

    private fun isEmptyAndFocused(): Boolean {
        return (ui.edtSearch.text.toString().isEmpty() && ui.edtSearch.hasFocus())
    }

    /**
     * Filters history by the current category only once the results area is visible; before any
     * search, null is passed.
     */
    private fun loadHistory() {
        val pageCategory = if (ui.llSearchResult.visibility == View.VISIBLE) {
            ui.viewPager.currentItem+1 } else null
        // The history request is added to disposables, and its success and error go to the two
        // handlers below.
        disposables.a(RxUtils.singleOnMain(viewModel.getHistory( pageCategory )).subscribe({ getHistory ->
            handleGetHistorySuccess(getHistory)
        }, { t ->
            handleGetHistoryError(t)
        }))
    }

    /**
     * Touches on the suggestion list, hashtag list or tabs clear the field's focus, which runs the
     * blur path of onFocusChanged.
     */
    private fun setupKeyboardDismiss() {
        activity?.let { activity ->
            DialogUtils.hideKeyboardOnTouch(activity , ui.rvSuggestion) {
                ui.edtSearch.clearFocus()
            }
        }
        activity?.let { activity ->
            DialogUtils.hideKeyboardOnTouch(activity , ui.rvHashTag) {
                ui.edtSearch.clearFocus()
            }
        }
        activity?.let { activity ->
            DialogUtils.hideKeyboardOnTouch(activity , ui.tabLayout) {
                ui.edtSearch.clearFocus()
            }
        }
    }

    /**
     * Handles the keyboard search key on the trimmed text.
     */
    private fun setupSearchAction() {
        ui.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val autoCompleted = ui.edtSearch.text.trim().toString()
                // A blank query clears the field and moves focus to the root layout instead of
                // searching.
                if (autoCompleted.isEmpty()) {
                    hideKeyboard()

                    ui.edtSearch.text.clear()
                    requestContainerFocus()
                }
                else {
                    // Looks for a hashtag with the cursor treated as sitting at the end of the
                    // trimmed text.
                    HashTagUtils.findHashTagAtCursor(autoCompleted, autoCompleted.length) {
                        if (it.isNotBlank()) {
                            // Must be set before hideKeyboard below, because that call clears
                            // focus and would otherwise hide the backdrop.
                            skipNextHide = true
                            searchKeyword(it)
                        }
                        else {
                            search(autoCompleted)
                        }
                    }
                    hideKeyboard()

                    // Writes the trimmed text back into the field after the search has started.
                    ui.edtSearch.setText(autoCompleted)
                }
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs.
            false //do not consume
        }
    }

    /**
     * A single tap on the backdrop closes the backdrop, keyboard and all three side lists.
     */
    private fun setupTouchGesture() {
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                this@TextSearchFragment.hideBackdrop()
                hideKeyboard()
                clearHistory()
                clearSuggestionList()
                clearHashTagList()
                return true
            }
        })
        // GestureTouchListener reports every touch as handled, so views under the backdrop do not
        // receive it.
        ui.viewBackdrop.setOnTouchListener(GestureTouchListener(gestureDetector))
    }

    private fun requestContainerFocus() {
        ui.rootLayout.requestFocus()
    }

    /**
     * Empties the view model's history list, which the adapter shares, and refreshes the adapter.
     */
    private fun clearHistory() {
        ui.rvHistory.visibility = View.GONE
        viewModel.getHistoryKeywords().clear()
        historyAdapter.notifyDataSetChanged()
    }

    /**
     * Uses the selection start when there is one (-1 means none) and falls back to the end of the
     * text.
     */
    private fun getCursorPosition(): Int {
        return when {
            ui.edtSearch.selectionStart > -1 -> {
                ui.edtSearch.selectionStart
            }

            else -> {
                ui.edtSearch.text.length
            }
        }
    }

    fun setMainTabVisible(visible: Boolean) {
        (activity as? MainActivity)?.setBottomBarVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Restores the activity's default system UI when this screen is hidden.
     */
    override fun onHidden() {
        super.onHidden()
        (activity as? BaseActivity)?.resetSystemUi()
    }

    /**
     * Passes the user-hidden callback on to the current page.
     */
    override fun onUserHidden() {
        super.onUserHidden()
        (( pagerAdapter.instantiateItem(ui.viewPager, ui.viewPager.currentItem) as? BaseFragment))?.onUserHidden()
    }

    override fun onPlaceholder() {
        //not implemented
    }

    fun isSearchActive(): Boolean {
        return searchActive
    }

    /**
     * Reads the URL-scheme flag that newInstance stores in the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyWindowFlags()

        arguments?.let { intent ->
            openedFromUrlScheme = intent.getBoolean( "KEY_OPEN_FROM_URL_SCHEME", false)
        }
    }

    /**
     * Runs disposables.c() before the framework's own destroy work.
     */
    override fun onDestroy() {
        disposables.c()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fresh view model with new repositories is created each time the view is created.
        viewModel = SearchViewModelImpl(
                SearchRepository(),
                HashTagRepository(),
                SuggestionRepository(),
                LocalRepository( requireContext() )
        )

        // The adapters receive the view model's own lists, so clearing those lists and calling
        // notifyDataSetChanged updates the views.
        historyAdapter = SearchHistoryAdapter( viewModel.getHistoryKeywords() )
        historyAdapter.setOnItemClickListener { position ->
            handleHistoryItemClicked(position)
        }

        pagerAdapter = SearchPagerAdapter( requireContext(), viewModel.getPageTitles(), childFragmentManager)

        hashTagAdapter = HashTagAdapter(viewModel.getHashTags(), requireContext())

        hashTagAdapter.setOnHashTagClickListener { hashTag ->
            eventOnHashTagClicked( hashTag )
        }

        suggestionAdapter = SearchSuggestionAdapter( viewModel.getSuggestions() )
        suggestionAdapter.setOnItemClickListener { position ->
            handleSuggestionItemClicked(position)
        }

        // SearchViews receives all four adapters and builds the layout through Anko.
        ui = SearchViews( pagerAdapter, hashTagAdapter, historyAdapter, suggestionAdapter )

        return ui.createView(AnkoContext.a(requireContext(), this))
    }

    /**
     * Binds the tabs to the pager, subscribes to the view model streams and logs one screen view
     * per created view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabs = ui.tabLayout
        tabs.setViewPager(ui.viewPager)

        subscribeViewModel()

        trackScreenView()

        setupKeyboardDismiss()
        setupSearchAction()
        setupTouchGesture()
    }

    /**
     * Empties the field; this is not flagged as programmatic unless the caller used
     * setTextSetProgrammatically.
     */
    fun clearSearchText(){
        ui.edtSearch.setText("")
    }

    fun onCancelClicked() {
        Analytics.logEvent(ButtonClickEvent(screen = screenName, action = "BtnCancel"))
        closeFragment()
    }

    /**
     * Hides the suggestion list and empties the view model's list, which the adapter shares.
     */
    private fun clearSuggestionList() {
        ui.rvSuggestion.visibility = View.GONE
        viewModel.getSuggestions().clear()
        suggestionAdapter.notifyDataSetChanged()
    }

    private fun clearHashTagList() {
        ui.rvHashTag.visibility = View.GONE
        (viewModel.getHashTags() as? MutableList)?.clear()
        hashTagAdapter.notifyDataSetChanged()
    }

    /**
     * Clears focus first, which runs the blur handling, and then closes the soft keyboard.
     */
    fun hideKeyboard() {
        ui.edtSearch.clearFocus()
        DialogUtils.hideKeyboard(requireActivity(), ui.edtSearch)
    }

    /**
     * Resets the sideways offset, then animates the undo button's top margin to its target over
     * 600 ms with deceleration.
     */
    private fun animateTopMargin() {

        ui.tvUndo.translationX = 0F
        val targetMargin = requireActivity().dimen(R.dimen.feedFragmentTopMarginUndoButton)
        topMarginAnimator = ValueAnimator.ofInt(targetMargin).apply {
            duration = 600
            interpolator = DecelerateInterpolator()
            addUpdateListener{ animator ->
                val value = animator.animatedValue as Int
                val params = ui.tvUndo.layoutParams as? RelativeLayout.LayoutParams
                params?.topMargin = value
                ui.tvUndo.layoutParams = params
                // The frame that reaches the target margin enables the button and starts the hide
                // timer.
                if(value == targetMargin){
                    ui.tvUndo.isEnabled = true
                    startDelayedAnimation()
                }
            }
        }
        topMarginAnimator?.start()
    }
    /**
     * When undoHideTimer fires, slides the button out and disables it so it cannot be tapped while
     * leaving.
     */
    private fun startDelayedAnimation(){
        disposables.a(undoHideTimer.d {
            if (translationAnimator == null) {
                animateTranslationX()
            }
            translationAnimator?.start()
            ui.tvUndo.isEnabled = false
        })
    }

    private fun animateTranslationX() {
        // Animates translationX up to the full screen width over 600 ms with acceleration, which
        // moves the button off the screen.
        val width = DialogUtils.getScreenWidth(requireActivity())
        translationAnimator = ValueAnimator.ofInt( width).apply {
            duration = 600
            interpolator = AccelerateInterpolator()
            addUpdateListener{ animator ->
                ui.tvUndo.translationX = (animator.animatedValue as Int).toFloat()
            }
        }
    }

    /**
     * Hides the button first, then starts the drop-in animation 400 ms later.
     */
    private fun scheduleLayoutReset() {

        resetTopMargin()

        Handler().postDelayed({
            animateTopMargin()
        }, 400)
    }

    private fun resetTopMargin() {
        val params = ui.tvUndo.layoutParams as? RelativeLayout.LayoutParams
        // A negative top margin equal to the button's height places it just above the visible
        // area.
        params?.topMargin = -requireActivity().dimen(R.dimen.feedFragmentHeightUndoButton)
        ui.tvUndo.layoutParams = params

        ui.tvUndo.translationX = 0F
    }

    /**
     * Starts the undo banner and removes the deleted outfit from the current page when that page
     * is the outfit page.
     */
    private fun refreshOutfitAfterDelete(){
        scheduleLayoutReset()
        val currentFragment = pagerAdapter.instantiateItem(ui.viewPager, ui.viewPager.currentItem)
        (currentFragment as? TextSearchOutfitFragment)?.removeOutfit(deletedOutfitId)
    }

    /**
     * Each stream delivers Notification objects; the handlers below pick a branch for a value and
     * another for an error.
     */
    private fun subscribeViewModel() {
        RxUtils.observableOnMain(viewModel.getSuggestionUpdates()).d { status ->
            handleUpdateSuggestions(status)
        }
        RxUtils.observableOnMain(viewModel.getHashTagUpdates()).d { status ->
            handleUpdateHashTagList(status)
        }
    }

    /**
     * Fills the field with the suggestion and sets the source to SUGGESTION. It then searches here
     * if the suggestion's category matches the current page, or switches to that page.
     */
    private fun handleSuggestionItemClicked(position: Int) {
        hideKeyboard()
        hideBackdrop()

        val suggestion = viewModel.getSuggestions()[position]

        // Set before setText so the resulting text-change callback does not switch the source to
        // INPUT.
        textSetProgrammatically = true
        ui.edtSearch.setText(suggestion.keyword)
        setSearchSource(FirebaseEventType.SUGGESTION)
        // Categories are one-based: category 2 matches page index 1. A mismatch switches the page
        // and sets the flag again before the switch.
        if (ui.viewPager.currentItem==suggestion.searchCategory-1){
            search(suggestion.keyword)
        }
        else {
            tabCategory = suggestion.searchCategory
            textSetProgrammatically = true
            ui.viewPager.currentItem = suggestion.searchCategory-1
        }

        // Keywords longer than 90 characters are cut in the label; a 120-character keyword logs
        // its first 90.
        if (suggestion.keyword.length>90) {
            Analytics.logEvent(ButtonClickEvent(screen = screenName, action = "TxtSuggestionSearch", label = "SearchKey="+suggestion.keyword.substring(0,90)+"&SearchCategory="+ getTabTitle(suggestion.searchCategory)))
        }
        else{
            Analytics.logEvent(ButtonClickEvent(screen = screenName, action = "TxtSuggestionSearch", label = "SearchKey="+suggestion.keyword+"&SearchCategory="+ getTabTitle(suggestion.searchCategory)))
        }
    }

    /**
     * Marks the pick so trackTabClick skips its log, logs the history click, fills the field and
     * searches here or switches to the item's category page.
     */
    private fun handleHistoryItemClicked(position: Int) {

        historyItemSelected = true

        hideKeyboard()

        val historyItem = viewModel.getHistoryKeywords()[position]
        tabCategory =  historyItem.tabCategory

        // The same 90-character cap as for suggestions applies to history keywords.
        if (historyItem.keyword.length>90){
            Analytics.logEvent(ButtonClickEvent(screen = screenName, action = "TxtRecentSearch", label = "SearchKey="+historyItem.keyword.substring(0,90)+"&SearchCategory="+getTabTitle(historyItem.tabCategory)))
        }
        else{
            Analytics.logEvent(ButtonClickEvent(screen = screenName, action = "TxtRecentSearch", label = "SearchKey="+historyItem.keyword+"&SearchCategory="+getTabTitle(historyItem.tabCategory)))
        }


        textSetProgrammatically = true
        ui.edtSearch.setText( historyItem.keyword )
        setSearchSource(FirebaseEventType.HISTORY)
        if (ui.viewPager.currentItem==historyItem.tabCategory-1){
            search(historyItem.keyword)
        }
        else {
            textSetProgrammatically = true
            ui.viewPager.currentItem = historyItem.tabCategory-1
        }


    }

    /**
     * Starts a hashtag lookup; the results arrive through getHashTagUpdates.
     */
    private fun searchKeyword(keyword: String) {
        viewModel.loadHashTags(keyword)
    }

    private fun getCurrentFragment(): Any {
        return pagerAdapter.instantiateItem(ui.viewPager, ui.viewPager.currentItem)
    }

    /**
     * Logs the hashtag, cut to 92 characters, moves focus off the field, marks search inactive and
     * opens the hashtag search through the parent navigator.
     */
    private fun eventOnHashTagClicked(hashTag: String) {
        if( hashTag.length>92){
            Analytics.logEvent(ButtonClickEvent(screen = screenName, action = "CtnHashtag", label = getString(R.string.firebase_hashtag, hashTag.substring(0,92))))
        }
        else {
            Analytics.logEvent(ButtonClickEvent(screen = screenName, action = "CtnHashtag", label = getString(R.string.firebase_hashtag, hashTag)))
        }

        requestContainerFocus()
        searchActive = false
        (parentFragment as? MainNavigator)?.let { navigator ->
            navigator.openHashTagSearch( hashTag )
            (activity as? BaseActivity)?.resetSystemUi()
        }
    }

    /**
     * Maps a category value to its tab title; any value other than outfit or item falls through to
     * the people title.
     */
    private fun getTabTitle(tabCategory : Int): String {
        when (tabCategory) {
            SearchCategory.OUTFIT.value -> {
                return getString(SearchCategory.OUTFIT.titleResourceId)
            }
            SearchCategory.ITEM.value -> {
                return getString(SearchCategory.ITEM.titleResourceId)
            }
            else -> {
                return getString(SearchCategory.PEOPLE.titleResourceId)
            }
        }
    }



    /**
     * A value shows the hashtag list after the checks in showHashTagList; an error goes to
     * handleHashTagListError.
     */
    private fun handleUpdateHashTagList(visibilityChanged: Notification<Boolean>) {
        when {
            visibilityChanged.b() -> showHashTagList()
            visibilityChanged.a() -> handleHashTagListError(visibilityChanged)
        }
    }

    /**
     * Suggestions appear only when shouldShowSuggestions holds and the list is non-empty. Every
     * other case, errors included, clears the list.
     */
    private fun handleUpdateSuggestions(visibilityChanged: Notification<Boolean>) {
        when {
            visibilityChanged.b() -> when {
                shouldShowSuggestions() -> when {
                    viewModel.getSuggestions().isNotEmpty() -> {
                        ui.rvHistory.visibility = View.GONE
                        ui.rvSuggestion.visibility = View.VISIBLE
                        ui.rvHashTag.visibility = View.GONE
                        // Passes the keyword the suggestions were loaded for to the adapter, then
                        // scrolls back to the top.
                        suggestionAdapter.setKeyword( viewModel.getSuggestionKeyword() )
                        ui.rvSuggestion.scrollToPosition(0)
                    }

                    else -> {

                        clearSuggestionList()
                    }
                }

                else -> {

                    clearSuggestionList()
                }
            }

            visibilityChanged.a() -> {

                clearSuggestionList()
            }
        }
    }

    /**
     * Evaluates whether the suggestion list should be shown for the current input.
     *
     * @return true if suggestions should be displayed
     */
    private fun shouldShowSuggestions(): Boolean {

        // Inside a hashtag the answer is false, because the hashtag list handles that case
        // instead.
        val hasFocus = ui.edtSearch.hasFocus()

        if (hasFocus && ui.edtSearch.text.isNotBlank()) {

            if (isValidQuery()) {
                return false
            }
            else {
                return true
            }
        }
        else{
            return false
        }
    }

    // True when the cursor is placed inside a hashtag
    private fun isValidQuery(): Boolean {

        // With focus the current cursor position is used; without focus the trimmed text and its
        // end position are used.
        var s = ui.edtSearch.text.toString()

        val sc = if ( ui.edtSearch.hasFocus() ){
            getCursorPosition()
        } else {
            s = s.trim()
            s.length
        }

        // Stays false unless the findHashTagAtCursor callback runs before the return.
        var result : Boolean = false

        HashTagUtils.findHashTagAtCursor( s, sc ) {
            result = !it.isBlank()
        }

        return result
    }


    /**
     * Rebuilds a minimal Outfit holding only the deleted outfit's image, so the detail screen can
     * open on it. It then reopens detail, tells the outfit page about the undo and hides the
     * banner.
     */
    private fun handleWhenUndoSuccess(deletedOutfit: OutfitDeleteResponse) {

        outfitUpdated = true
        var outfit : Outfit? = null
        val currentFragment = pagerAdapter.instantiateItem(ui.viewPager, ui.viewPager.currentItem)
        val fragment : TextSearchOutfitFragment? = (currentFragment as? TextSearchOutfitFragment)

        if(fragment != null) {

            val image = fragment.getDeletedOutfitImage()
            if (image != null) {
                // The image keeps its URL and size; every other Outfit field below gets a fixed
                // default.
                val img = OutfitImage(image.sourceImageURL, image.width, image.height, "")
                outfit = Outfit(img, false, 1L, 1L, 0L, false, 0L, "", null, ArrayList(), 1, 0, "", "", 0, 0, null)
            }
        }

        openGalroLio(deletedOutfit.outfitId, outfit)
        fragment?.onUndoDeleteSuccess()
        resetTopMargin()
    }

    /**
     * Re-enables the undo button so the user can retry. An error dialog opens only if none is
     * already showing, and its callbacks keep the view model's flag up to date.
     */
    private fun handleWhenUndoError(t: Throwable) {
        ui.tvUndo.isEnabled = true

        if (!viewModel.isErrorDialogShowing()) {
            DialogUtils.showErrorDialog(requireActivity(), t,
                    {
                        viewModel.setErrorDialogShowing(false)
                    },
                    {
                        viewModel.setErrorDialogShowing(true)
                    })
        }
    }

    /**
     * History is shown only if the field is still empty and focused when the response arrives;
     * otherwise it is cleared.
     */
    private fun handleGetHistorySuccess(getHistory: SearchHistoryResponse) {

        when {
            this@TextSearchFragment.isEmptyAndFocused() -> when {
                getHistory.keywords.isNotEmpty() -> {
                    ui.rvHistory.visibility = View.VISIBLE
                    ui.rvSuggestion.visibility = View.GONE
                    ui.rvHashTag.visibility = View.GONE
                    historyAdapter.notifyDataSetChanged()
                }

                else -> {
                    clearHistory()
                }
            }

            else -> {
                clearHistory()
            }
        }
    }

    /**
     * Shows hashtags only if the cursor is still inside a hashtag and results exist; otherwise the
     * list is cleared.
     */
    private fun showHashTagList() {
        when {
            isValidQuery() -> when {
                viewModel.getHashTags().isNotEmpty() -> {
                        ui.rvHistory.visibility = View.GONE
                        ui.rvSuggestion.visibility = View.GONE
                        ui.rvHashTag.visibility = View.VISIBLE
                        hashTagAdapter.notifyDataSetChanged()
                    }

                else -> {
                    clearHashTagList()
                }
            }
            else -> {
                clearHashTagList()
            }
        }
    }

    /**
     * The error dialog appears only while the field is empty and focused, and closing it also
     * drops focus and the keyboard.
     */
    private fun handleGetHistoryError(t: Throwable) {

        if (!viewModel.isErrorDialogShowing() && isEmptyAndFocused()) {
            context?.let { context ->
                DialogUtils.showErrorDialog(context, t,
                        {
                            viewModel.setErrorDialogShowing(false)
                            ui.edtSearch.clearFocus()
                            hideKeyboard()
                        },
                        {
                            viewModel.setErrorDialogShowing(true)
                        })
            }
        }
    }

    /**
     * Checks for an ApiException with error code 700; a null code becomes -1 and counts as false.
     */
    private fun isErrorCode700(t: Throwable?): Boolean {
        return if (t is ApiException) {
            val errorCode = t.errorCode ?: -1
            when (errorCode) {
                700 -> true
                else -> false
            }
        }
        else{
            false
        }
    }

    /**
     * The hashtag list is always cleared. A dialog opens only for code 700 while the cursor is in
     * a hashtag and no dialog is showing.
     */
    private fun handleHashTagListError(visibilityChanged: Notification<Boolean>) {
        clearHashTagList()

        if (!viewModel.isErrorDialogShowing() && isValidQuery() && isErrorCode700(visibilityChanged.error)) {

            val error = visibilityChanged.error
            // A null error falls back to a plain Throwable for the dialog.
            DialogUtils.showErrorDialog(requireActivity(), error ?: Throwable(),
                    {
                        //close keyboard
                        ui.edtSearch.clearFocus()
                        DialogUtils.hideKeyboard(requireActivity(), ui.edtSearch)
                        viewModel.setErrorDialogShowing(false)
                    },
                    {
                        viewModel.setErrorDialogShowing(true)
                    })
        }
    }

    private fun setSearchSource(source: FirebaseEventType){
        searchSource = source
    }

    /**
     * Lets callers mark an upcoming text change as programmatic, so it keeps the current search
     * source.
     */
    fun setTextSetProgrammatically(setProgrammatically: Boolean){
        textSetProgrammatically = setProgrammatically
    }

    private fun showBackdrop() {
        ui.viewBackdrop.visibility = View.VISIBLE
    }

    private fun hideBackdrop() {
        ui.viewBackdrop.visibility = View.GONE
    }

    /**
     * Disables the button and logs the tap. The undoAvailable guard then allows only one undo
     * request at a time.
     */
    fun undoDelete() {
        ui.tvUndo.isEnabled = false
        Analytics.logEvent(ButtonClickEvent(screen = "TextSearch", action = "BtnDeletedMessage"))
        disposables.c()
        if(undoAvailable) {
            undoAvailable = false

            disposables.a(RxUtils.singleOnMain(viewModel.undoDeleteOutfit(deletedOutfitId))
                    .a { undoAvailable = true }
                    .subscribe(
                            { handleWhenUndoSuccess(it) },
                            { handleWhenUndoError(it) }))
        }
    }

    /**
     * Hands every touch to the gesture detector and always returns true, which consumes the touch.
     */
    class GestureTouchListener(private val detector: GestureDetector) : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            detector.onTouchEvent(event)
            return true
        }
    }


    companion object {

        /**
         * Stores the URL-scheme flag in the arguments; onCreate reads it and trackScreenView uses
         * it.
         */
        fun newInstance( openFromUrlScheme: Boolean): TextSearchFragment {

            val fragment = TextSearchFragment()
            val bundle = Bundle().apply {
                putBoolean("KEY_OPEN_FROM_URL_SCHEME", openFromUrlScheme)
            }
            fragment.arguments = bundle

            return fragment
        }
    }
}
