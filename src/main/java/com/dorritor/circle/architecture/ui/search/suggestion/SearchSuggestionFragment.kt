/*
 * Shows a search input box above a swipeable pager of four search tabs. It sends the typed
 * keyword, with the selected tab's one-based category, either back to the host activity as its
 * result or to a Navigator parent fragment. Arguments are read in onCreate, the view model and
 * binding are made in onCreateView, and onViewCreated then wires the tabs, the input and the
 * initial tab, in that order. Text edits pass through the text watcher into searchKeyword and
 * viewModel.submitTextChange. The page callback and the come-back hooks keep the shared fields
 * currentTabIndex, searchKeyword and pendingTextSync in step.
 */
package com.dorritor.circle.architecture.ui.search.suggestion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.TabPagerBinding4 as FragmentTextSearchSuggestionBinding
import app.deeplink.DebouncedTextWatcher
import app.deeplink.viewLifecycleScope
import app.extensions.focusAndShowKeyboard
import app.extensions.hideSoftInputFromView
import app.navigation2.Navigator
import com.dorritor.circle.architecture.common.EventObserver
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorritor.circle.architecture.base.BackPressListener
import com.dorritor.circle.architecture.base.NewBaseActivity
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory
import com.dorritor.circle.architecture.ui.search.suggestion.SearchTab.TabItemType
import com.dorritor.circle.ui.base.firebase.definition.SourceType
import search.SearchTabPagerAdapter
import search.SearchViewModel

class SearchSuggestionFragment : NewBaseFragment() {

    companion object {

        /**
         * Leaves out the for-result flag, so onCreate reads it as false and sendSearchResult
         * passes the keyword to a Navigator parent instead of finishing the activity.
         */
        fun newInstance(
            openFromUrlScheme: Boolean,
            initialTabType: Int,
            searchKeyWord: String,
        ): SearchSuggestionFragment {
            val fragment = SearchSuggestionFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(KEY_OPEN_FROM_URL_SCHEME, openFromUrlScheme)
                putInt(KEY_OPEN_SEARCH_TYPE, initialTabType)
                putString(KEY_OPEN_SEARCH_KEYWORD, searchKeyWord)
            }
            return fragment
        }

        /**
         * Takes the same arguments plus the for-result flag; with it true, a submitted search sets
         * the host activity's result and finishes it.
         */
        fun newInstanceForResult(
            openForResult: Boolean,
            openFromUrlScheme: Boolean,
            initialTabType: Int,
            searchKeyWord: String,
        ): SearchSuggestionFragment {
            val fragment = SearchSuggestionFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(KEY_OPEN_FROM_URL_SCHEME, openFromUrlScheme)
                putBoolean(KEY_OPEN_SEARCH_FOR_RESULT, openForResult)
                putInt(KEY_OPEN_SEARCH_TYPE, initialTabType)
                putString(KEY_OPEN_SEARCH_KEYWORD, searchKeyWord)
            }
            return fragment
        }

        private const val KEY_OPEN_FROM_URL_SCHEME = "KEY_OPEN_FROM_URL_SCHEME"
        private const val KEY_OPEN_SEARCH_KEYWORD = "KEY_OPEN_SEARCH_KEYWORD"
        private const val KEY_OPEN_SEARCH_TYPE = "KEY_OPEN_SEARCH_TYPE"
        private const val KEY_OPEN_SEARCH_FOR_RESULT = "KEY_OPEN_SEARCH_FOR_RESULT"
    }

    private var openFromUrlScheme = false
    private var openForResult = false

    /**
     * Must be assigned before onCreateView runs, because it is read there and is lateinit.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SearchViewModel
    lateinit var binding: FragmentTextSearchSuggestionBinding

    /**
     * Zero-based ViewPager2 position of the selected tab; adding one gives the category number
     * that is sent out and compared with TabItemType indices.
     */
    private var currentTabIndex: Int = 0
    /**
     * Set when coming back for a result with text still in the box, so the next text change
     * re-sends setCurrentTab; any page change clears it.
     */
    private var pendingTextSync: Boolean = false

    /**
     * One-based, like the tab categories; selectInitialTab subtracts one to get the pager
     * position, so the default 1 opens page 0.
     */
    private var initialTabType = 1
    /**
     * Holds the latest text seen by the watcher and is written back into the box on every page
     * change, so the keyword carries across tabs.
     */
    private var searchKeyword = ""

    val isOpenForResult: Boolean
        get() = openForResult

    /**
     * Order here fixes the page positions: 0 outfit, 1 item, 2 user, 3 hashtag; configureTab and
     * the adapter both index into this list.
     */
    private val searchTabs = listOf(
        SearchTab(SearchTab.TabItemType.ITEM_OUTFIT),
        SearchTab(SearchTab.TabItemType.ITEM_ITEM),
        SearchTab(SearchTab.TabItemType.ITEM_USER),
        SearchTab(SearchTab.TabItemType.ITEM_HASHTAG)
    )

    override fun getCurrentScreenFirebaseName(): String {
        return "Search-Input"
    }

    override fun shouldHookMainHideKeyboard(): Boolean {
        return false
    }

    override fun shouldHookBaseHideKeyboard(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments keep the field defaults: not from URL scheme, not for result, tab type
        // 1 and an empty keyword.
        arguments?.let { arg ->
            openFromUrlScheme = arg.getBoolean(KEY_OPEN_FROM_URL_SCHEME, false)
            searchKeyword = arg.getString(KEY_OPEN_SEARCH_KEYWORD, "")
            initialTabType = arg.getInt(KEY_OPEN_SEARCH_TYPE, 1)
            openForResult = arg.getBoolean(KEY_OPEN_SEARCH_FOR_RESULT, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Scoped to this fragment's own viewModelStore, so the instance belongs to this fragment
        // rather than to the host activity.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[SearchViewModel::class.java]
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_text_search_suggestion,
            container,
            false
        )

        binding.apply {
            // Lets the layout's data-bound expressions follow the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Set on every pause; restoreOnComeBack reads it later and resets it to false.
        viewModel.isSearching = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.logEvent(
            ScreenInteraction(
                screenName = "Search-Input",
                prevSource = if (openFromUrlScheme) {
                    SourceType.URL_SCHEME.type
                } else {
                    null
                }
            )
        )
        initView()
    }

    private fun onHideKeyboardClick(clickedView: View) {
        context?.hideSoftInputFromView(binding.searchInput)
    }

    private fun clearSearchText() {
        binding.searchInput.setText("")
        binding.clearButton.visibility = View.GONE
        binding.searchInput.requestFocus()
        context?.focusAndShowKeyboard(binding.searchInput)
    }

    private fun submitSearch() {
        // On the hashtag tab every ASCII space and every full-width space (U+3000) is removed, not
        // just trimmed, so "a b" becomes "ab"; other tabs only trim the ends.
        val keyword = if (currentTabIndex + 1 == TabItemType.ITEM_HASHTAG.index) {
            binding.searchInput.text.toString()
                .replace(" ", "")
                .replace("\u3000", "")
                .trim()
        } else {
            binding.searchInput.text.toString().trim()
        }
        // Sending is posted 200 ms later on a main-thread Handler, after onEditorAction has hidden
        // the keyboard and cleared focus.
        Handler().postDelayed({ sendSearchResult(keyword) }, 200)
    }

    private fun selectInitialTab() {
        // Jumps without animation; for example initialTabType 3 selects page 2, the user tab.
        binding.viewPager.setCurrentItem(initialTabType - 1, false)
        binding.searchInput.requestFocus()
        // The keyboard is shown 300 ms after focus is requested, through a post on the input view.
        binding.searchInput.postDelayed({
            showKeyboardDelayed()
        }, 300)
    }

    private fun restoreOnComeBack() {
        // Clears the text and re-sends the current tab only when isSearching is false; in both
        // cases the flag ends up false.
        if (!viewModel.isSearching) {
            clearSearchText()
            viewModel.setCurrentTab(currentTabIndex)
        }
        viewModel.isSearching = false
    }

    private fun restoreOnComeBackForResult() {
        // An empty box re-syncs the tab at once; otherwise setCurrentTab is deferred through
        // pendingTextSync to the next text change, where it runs just before applySearch sends
        // that text.
        if (binding.searchInput.text.toString().isEmpty()) {
            viewModel.setCurrentTab(currentTabIndex)
        } else {
            pendingTextSync = true
        }
        binding.searchInput.requestFocus()
        context?.focusAndShowKeyboard(binding.searchInput)
    }

    private fun setupSearchInput() {
        (activity as? NewBaseActivity)?. setDpadDownEventListener(object : BackPressListener{
            override fun onEvent() {
                binding.searchInput.requestFocus()
            }
        })
        binding.searchInput.apply {
            // Caps the input at 100 characters, including pasted text.
            filters = arrayOf(InputFilter.LengthFilter(100))
            setOnEditorActionListener { clickedView, actionId, keyEvent ->
                onEditorAction(this, clickedView, actionId, keyEvent)
            }
            // Prefills the bound query with the keyword from the arguments.
            binding.query = searchKeyword
            addTextChangedListener(object : DebouncedTextWatcher(viewLifecycleScope) {
                override fun onAfterTextChanged(sequence: CharSequence?) {
                    sequence?.let {
                        searchKeyword = it.toString()
                        // Same rule as onSearchFocusChanged: the icon is enabled while focused,
                        // otherwise only when there is text.
                        if (binding.searchInput.hasFocus()) {
                            binding.searchIcon.isEnabled = true
                        } else {
                            binding.searchIcon.isEnabled = searchKeyword.isNotEmpty()
                        }
                        // The pending tab sync runs before applySearch, so the view model gets the
                        // tab before the text for that change.
                        if(pendingTextSync) {
                            pendingTextSync = false
                            viewModel.setCurrentTab(currentTabIndex)
                        }
                        applySearch()
                    }
                }
            })
            onFocusChangeListener =
                View.OnFocusChangeListener { onFocusClickedView, onFocus ->
                    onSearchFocusChanged(onFocusClickedView, onFocus)
                }
            setOnClickListener { clickedView ->
                onSearchTextClick(clickedView)
            }
        }
        binding.clearButton.setOnClickListener { clickedView ->
            onClearButtonClick(clickedView)
        }
    }

    private fun applySearch() {
        binding.query = searchKeyword
        // Runs on every text change the watcher reports, sending the current tab position together
        // with the text.
        viewModel.submitTextChange(currentTabIndex, searchKeyword)
    }

    private fun setupTabs() {
        val searchTabPagerAdapter = SearchTabPagerAdapter(this, searchTabs)
        binding.viewPager.apply {
            adapter = searchTabPagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // A page switch drops any pending re-sync, because the setText below causes a
                    // fresh text change for the new tab.
                    pendingTextSync = false
                    // Uses the one-based key, so page 0 maps to SearchCategory.fromKey(1).
                    binding.pageIndex = SearchCategory.fromKey(position + 1).drawableRes
                    currentTabIndex = position
                    // Setting the same keyword again fires the watcher, so applySearch re-submits
                    // it under the new currentTabIndex; the cursor then moves to the end.
                    binding.searchInput.setText(searchKeyword)
                    binding.searchInput.setSelection(binding.searchInput.text.length)
                }
            })
        }

        // On attach the mediator calls configureTab for each position, which creates the custom
        // tab views.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // Analytics logs the one-based type of the selected tab, e.g. position 1
                        // is logged as type 2.
                        if (it.position != TabLayout.Tab.INVALID_POSITION) {
                            analyticsHelper.logEvent(
                                UserInteraction(
                                    source = "Search-Input",
                                    actionOn = TabItemType.getTypeByIndex(it.position + 1)
                                )
                            )
                        }
                        // Selected tabs turn primary and unselected ones tertiary; configureTab
                        // sets the starting colours.
                        it.customView?.apply {
                            findViewById<TextView>(R.id.tabItemTv)?.setTextColor(
                                requireContext().getColor(R.color.text_primary)
                            )
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.apply {
                        findViewById<TextView>(R.id.tabItemTv)?.setTextColor(
                            requireContext().getColor(R.color.text_tertiary)
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
        )
    }

    /**
     * The parameter shadows the field, so the cleaned keyword from submitSearch (e.g. without
     * spaces on the hashtag tab) is what gets sent.
     */
    private fun sendSearchResult(searchKeyword: String) {
        if (openForResult) {
            // Reuses the activity's own launch intent as the result, adding the one-based category
            // and the keyword, and acts only while the fragment is still added.
            activity?.let { hostActivity ->
                if (isAdded) {
                    val resultIntent = hostActivity.intent
                    resultIntent.putExtra("category", currentTabIndex + 1)
                    resultIntent.putExtra("keyword", searchKeyword)
                    hostActivity.setResult(Activity.RESULT_OK, resultIntent)
                    hostActivity.finish()
                }
            }
        } else {
            (parentFragment as? Navigator)?.openMemberProfile(
                currentTabIndex + 1,
                searchKeyword
            )
        }
        // In both paths the box is cleared 200 ms after sending.
        Handler().postDelayed({ clearSearchTextDelayed() }, 200)
    }

    private fun clearSearchTextDelayed() {
        binding.searchInput.setText("")
    }

    private fun showKeyboardDelayed() {
        context?.let {
            it.focusAndShowKeyboard(binding.searchInput)
        }
    }

    private fun onEditorAction(
        searchInput: EditText,
        clickedView: TextView,
        actionId: Int,
        keyEvent: KeyEvent?,
    ): Boolean {
        // Only IME_ACTION_SEARCH is consumed, returning true even when the text is blank; other
        // actions return false so their default handling runs.
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                if (binding.searchInput.text.toString().trim().isEmpty()) {
                }
                else {
                    searchInput.context?.let { context ->
                        context.hideSoftInputFromView(searchInput)
                    }

                    // 外したらフォーカス無しになる。
                    binding.searchInput.clearFocus()

                    //　検索ボタン押した解析
                    analyticsHelper.logEvent(
                        UserInteraction(
                            source = "Search-Input",
                            actionOn = "Search_Button",
                            attributionToken = "st=" +
                                TabItemType.fromIndex(binding.viewPager.currentItem + 1).index +
                                "&ke=" + searchKeyword
                        )
                    )
                    // On the user tab the search key only hides the keyboard, clears focus and
                    // logs analytics; nothing is submitted.
                    if (currentTabIndex + 1 != TabItemType.ITEM_USER.index) {
                        submitSearch()
                    }
                }
                return true
            }

            else -> {
            }
        }
        return false
    }

    private fun onSearchFocusChanged(clickedView: View?, onFocus: Boolean) {
        if (onFocus) {
            binding.searchIcon.isEnabled = true
            return
        }
        // Once focus leaves, the icon stays enabled only if a keyword has been typed.
        binding.searchIcon.isEnabled = searchKeyword.isNotEmpty()
    }

    private fun onSearchTextClick(clickedView: View?) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = "Search-Input",
                actionOn = "Search_Text_Box"
            )
        )
    }

    /**
     * Public, so code outside this fragment can hide the keyboard for the search input.
     */
    fun hideKeyboard() {
        context?.hideSoftInputFromView(binding.searchInput)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.item_text_search_tab_textview)
        tab.customView?.findViewById<TextView>(R.id.tabItemTv)?.apply {
            text = this@SearchSuggestionFragment.requireContext().getString(
                searchTabs[position].itemType.titleResourceId
            )
            // Only the initial tab starts in the primary colour; the tab-selected listener handles
            // later changes.
            if (position == initialTabType - 1) {
                setTextColor(this@SearchSuggestionFragment.requireContext().getColor(R.color.text_primary))
            } else {
                setTextColor(this@SearchSuggestionFragment.requireContext().getColor(R.color.text_tertiary))
            }
        }
        binding.viewPager.setCurrentItem(tab.position, true)
    }

    private fun onClearButtonClick(clickedView: View?) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = "Search-Input",
                actionOn = "Search_Text_Clear_Button"
            )
        )
        clearSearchText()
    }

    override fun onBindViewModel() {
        // No implementation needed here.
    }

    /**
     * Restoring is posted 300 ms later on the input view.
     */
    override fun onComeBack(fragment: Fragment?) {
        super.onComeBack(fragment)
        binding.searchInput.postDelayed({
            restoreOnComeBack()
        }, 300)
    }

    /**
     * Like onComeBack, restoring is posted 300 ms later, but it keeps any existing text and
     * refocuses the input with the keyboard shown.
     */
    override fun onComeBackForResult(
        fragment: Fragment?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onComeBackForResult(fragment, requestCode, resultCode, data)
        binding.searchInput.postDelayed({
            restoreOnComeBackForResult()
        }, 300)
    }

    /**
     * setupTabs registers the page callback and setupSearchInput adds the watcher before
     * selectInitialTab changes the page. That page change therefore updates currentTabIndex and
     * puts searchKeyword back into the box.
     */
    private fun initView() {
        setupTabs()
        setupSearchInput()
        selectInitialTab()
        binding.titleText.setOnClickListener { clickedView ->
            onCancelButtonClick(clickedView)
        }
        binding.root.setOnClickListener { clickedView ->
            onHideKeyboardClick(clickedView)
        }

        // Each event that reaches EventObserver schedules a clear 200 ms later, and the watcher
        // then reports the empty text.
        viewModel.refreshTriggers.observe(
            this@SearchSuggestionFragment.viewLifecycleOwner,
            EventObserver {
                Handler().postDelayed({
                    clearSearchTextNow()
                }, 200)
            }
        )

    }

    /**
     * The title text acts as a cancel button: it hides the keyboard, then finishes the activity
     * 200 ms later.
     */
    private fun onCancelButtonClick(clickedView: View?) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = "Search-Input",
                actionOn = "Search_Cancel_Button"
            )
        )
        context?.hideSoftInputFromView(binding.searchInput)
        binding.searchInput.postDelayed({
            finishDelayed()
        }, 200)
    }

    private fun finishDelayed() {
        activity?.finish()
    }

    /**
     * Does the same as clearSearchTextDelayed; the delay is added by the caller in initView.
     */
    private fun clearSearchTextNow() {
        binding.searchInput.setText("")
    }
}
