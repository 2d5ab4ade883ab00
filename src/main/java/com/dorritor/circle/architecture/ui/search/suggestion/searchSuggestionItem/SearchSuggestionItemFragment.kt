/*
 * Shows one tab of the search-input screen: with an empty keyword it lists search history and
 * trending entries, and with a keyword it lists paged keyword or user suggestions for that tab.
 * The tab is fixed by the page type passed to newInstance, and it is matched against the
 * zero-based tab index from the parent SearchViewModel plus one. Text changes and tab selection
 * arrive through that shared parent view model. The fragment then calls its own
 * SearchSuggestionViewModel, whose LiveData results fill either a PagingAdapter list or two
 * Groupie sections. Scrolling logs impressions once per row, taps log clicks, and a chosen keyword
 * is handed back to the parent or navigated to.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.databinding.FragmentTextSearchSuggestionItemBinding
import app.deeplink.SnackbarHelper
import app.extensions.customAlert
import app.extensions.hideSoftInputFromView
import app.history.HistoryData
import app.navigation2.Navigator
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.dataOrDefault
import app.support.ApiErrorMapper
import com.dorritor.circle.architecture.utils.autoCleared
import app.ui.list.ErrorState
import app.ui.list.LoadingState
import app.ui.list.PagingAdapter
import app.ui.list.PagingState
import app.ui.list.PagingStatusEmpty
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.search.suggestion.SearchSuggestionFragment
import com.dorritor.circle.architecture.ui.search.suggestion.SearchTab
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTitleModel
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTrendingModel
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.SearchHistoryItem
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.SearchTitleItem
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.SearchTrendingImageItem
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.SearchTrendingUserItem
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.TabCategory
import com.dorritor.circle.data.model.ResultCount
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Group
import com.xwray.groupie.Section
import explore.model.NoUserBusinessModel
import explore.model.SuggestionBusinessModel
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionListBusinessModel
import explore.model.SuggestionUserListBusinessModel
import explore.model.UserBusinessModel
import search.SearchViewModel
import search.TextChangeModel
import searchsuggestion.ItemFactory
import searchsuggestion.SearchSuggestionViewModel

/**
 * Owns two lists in one layout. recyclerView is driven by PagingAdapter for typed-keyword
 * suggestions. recyclerViewHistory is driven by a GroupieAdapter whose topSection holds history
 * and whose bottomSection holds trending items.
 */
class SearchSuggestionItemFragment : NewBaseFragment() {

    /**
     * Hides the soft keyboard when the list starts moving; it holds both the RecyclerView and the
     * fragment so it can reach the fragment's root view.
     */
    private class HideKeyboardOnScrollListener(private val view: RecyclerView,
                                       private val fragment: SearchSuggestionItemFragment) :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Any state other than idle, that is dragging or settling, triggers the hide, so the
            // keyboard goes away on the first scroll movement.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                view.context?.let { it.hideSoftInputFromView(fragment.view?.rootView) }
            }
        }
    }

    /**
     * Must be assigned before onCreateView runs, because both view models are built from it there;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SearchSuggestionViewModel
    /**
     * Taken from the parent fragment's ViewModelStore, so every tab fragment under the same parent
     * observes the same text and tab streams.
     */
    private lateinit var parentViewModel: SearchViewModel
    private lateinit var pagingAdapter: PagingAdapter
    private lateinit var historyGroupAdapter: GroupieAdapter
    /**
     * Holds the history header and a single SearchHistoryItem row; it is empty until history data
     * first arrives.
     */
    private lateinit var topSection: Section
    /**
     * Holds a title row at position 0 followed by one row per trending entry, so a trending row's
     * real rank is its section position minus one.
     */
    private lateinit var bottomSection: Section
    private lateinit var itemGroups: MutableList<Section>
    private lateinit var gestureDetector: GestureDetector
    /**
     * Set once the empty-keyword history and trending fetch has run for this instance, so later
     * empty-text events on the same tab do not fetch again.
     */
    private var hasLoadedHistory = false
    /**
     * Holds the tab's type, which is compared with SearchTab.TabItemType indices and with the
     * parent's tab index plus one; it stays 0 if no argument was given.
     */
    private var pageType = 0
    private var binding by autoCleared<FragmentTextSearchSuggestionItemBinding>()

    override fun onBindViewModel() {
    }


    override fun getCurrentScreenFirebaseName(): String = "Search-Input"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a fragment not built by
            // newInstance gets page type 0.
            pageType = it.getInt("KEY_PAGE_TYPE")
        }
    }

    /**
     * Inflates the layout and creates the view models.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentTextSearchSuggestionItemBinding>(inflater, R.layout.fragment_text_search_suggestion_item, container, false)
            .apply { setLifecycleOwner(viewLifecycleOwner) }
        // This view model is scoped to this fragment's own store, so each tab keeps separate
        // suggestions, history and flags.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(SearchSuggestionViewModel::class.java)
        parentViewModel = ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory).get(SearchViewModel::class.java)
        return binding.root
    }

    /**
     * Sets up the views and the observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindObservers()
    }


    private fun initView() {
        // Page requests from the adapter go to onPageSelected, and interaction callbacks with the
        // RecyclerView go to impression logging.
        pagingAdapter = PagingAdapter(ItemFactory(viewModel, pageType, viewLifecycleOwner, 1), {
            onPageSelected(it)
        }, ::onRecyclerInteraction)
        pagingAdapter.attachToRecyclerView(binding.recyclerView)
        // With no item animator, rows that are replaced when results change are redrawn without
        // animation.
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.addOnScrollListener(HideKeyboardOnScrollListener(binding.recyclerView, this))
        // Pull-to-refresh re-runs the history and trending fetch; onSearchTextChanged enables the
        // gesture only while the keyword is empty.
        binding.swipeRefresh.setOnRefreshListener {
            fetchNextPage()
        }

        // Groupie positions follow the order of itemGroups, so every history row comes before
        // every trending row; logBottomVisibleItems subtracts topSection.itemCount because of
        // this.
        historyGroupAdapter = GroupieAdapter().apply {
            topSection = Section()
            bottomSection = Section()
            itemGroups = mutableListOf()
            itemGroups.add(topSection)
            itemGroups.add(bottomSection)
            update(itemGroups)
        }

        binding.recyclerViewHistory.apply {
            setItemAnimator(null)
            adapter = historyGroupAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Impression logging runs on every scroll-state change, including the change
                    // back to idle, and the keyboard is hidden only while the list is moving.
                    logBottomVisibleItems(recyclerView)
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        this@apply.context?.let { it.hideSoftInputFromView(view?.rootView) }
                    }
                }
            })
        }
        // Only a confirmed single tap hides the keyboard; double taps are claimed by the detector
        // so they do not also confirm a single tap.
        val simpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                context?.let { it.hideSoftInputFromView(view?.rootView) }
                return true
            }
        }
        gestureDetector = GestureDetector(binding.root.context, simpleOnGestureListener)
        // Both lists feed the same detector, so a single tap on either one hides the keyboard.
        binding.recyclerViewHistory.setOnTouchListener { v, event -> onTopTouch(v, event) }
        binding.recyclerView.setOnTouchListener { v, event -> onBottomTouch(v, event) }
    }

    /**
     * Logs each trending row once when its bottom edge is inside the screen height. It walks the
     * attached children top to bottom and maps each child's adapter position into bottomSection.
     * It stops at the first row that extends below the screen, since later children lie lower
     * still.
     */
    private fun logBottomVisibleItems(recyclerView: RecyclerView) {
        // With no trending rows there is nothing to map, and bottomSection.getItem would have no
        // valid index.
        if (bottomSection.itemCount == 0) {
            return
        }
        val itemCount = bottomSection.itemCount
        val location = IntArray(2)
        for (index in 0 until recyclerView.childCount) {
            val childView = recyclerView.getChildAt(index)
            val childPosition = recyclerView.getChildAdapterPosition(childView)
            // Rows of topSection come first in the adapter and are skipped.
            if (childPosition in 0 until topSection.itemCount) {
                continue
            }
            // Example: with a history header and one history row, topSection.itemCount is 2, so
            // adapter position 5 becomes bottom position 3, the third trending entry.
            val adapterPosition = childPosition - topSection.itemCount
            if (adapterPosition < 0 || adapterPosition >= itemCount) {
                return
            }
            val item = bottomSection.getItem(adapterPosition)
            when (item) {
                is SearchTrendingImageItem -> {
                    // The initialized flag on the model is the logged-once marker, so a row that
                    // scrolls out and back is not logged again.
                    if (item.initialPageTrendingModel.initialized) {
                        continue
                    }
                    if (getChildBottom(childView, location) <= ApiErrorMapper.getScreenHeight()) {
                        item.initialPageTrendingModel.initialized = true
                        // Subtracting one skips the title row at bottom position 0, so the first
                        // trending entry is reported at position 0.
                        logPopularKeywordImpression(item.initialPageTrendingModel, adapterPosition - 1)
                    } else {
                        // A row not yet fully on screen ends the pass; its flag stays unset, so
                        // the next scroll event tries it again.
                        return
                    }
                }

                is SearchTrendingUserItem -> {
                    if (item.initialPageUserModel.initialized) {
                        continue
                    }
                    if (getChildBottom(childView, location) <= ApiErrorMapper.getScreenHeight()) {
                        item.initialPageUserModel.initialized = true
                        logUserImpression(item.initialPageUserModel, adapterPosition - 1)
                    } else {
                        return
                    }
                }

                else -> continue
            }
        }
    }

    /**
     * Selects this tab in the view model before requesting, so the request and its results belong
     * to this page type.
     */
    private fun fetchNextPage() {
        viewModel.selectTabIndex(pageType)
        viewModel.requestSearch(categoryID = pageType)
    }

    /**
     * Called by PagingAdapter with the next page number and always asks for user suggestions for
     * the current keyword.
     */
    private fun onPageSelected(nextPage: Int) {
        viewModel.requestUserSuggestions(viewModel.getSearchKeyWord(), nextPage)
    }

    private fun onRecyclerInteraction(recyclerView: RecyclerView) {
        handleContentInteraction(recyclerView)
    }

    private fun onTopTouch(view: View, event: MotionEvent): Boolean {
        // Returning false lets the RecyclerView still receive the event, so scrolling and item
        // clicks keep working while taps are watched.
        gestureDetector.onTouchEvent(event)
        // Continue processing the event
        return false
    }

    private fun onBottomTouch(view: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Continue processing the event
        return false
    }

    private fun bindObservers() {
        // currentTabs delivers the parent's selected zero-based tab index; onItemBound reacts only
        // when it names this tab.
        parentViewModel.currentTabs.observe(viewLifecycleOwner) {
            onItemBound(it)
        }

        viewModel.userSuggestionSelected.observe(viewLifecycleOwner) {
            onSuggestKeywordClicked(it)
        }

        viewModel.suggestionSelected.observe(viewLifecycleOwner) {
            onHistoryKeywordClicked(it)
        }

        viewModel.userSelected.observe(viewLifecycleOwner) {
            onSuggestUserClicked(it)
        }

        viewModel.historyUserSelected.observe(viewLifecycleOwner) {
            onPopularUserKeywordClicked(it)
        }

        viewModel.trendingUserSelected.observe(viewLifecycleOwner) {
            onHistoryUserClicked(it)
        }
        // Every tab receives every text change, so onSearchTextChanged decides whether this tab
        // acts on it.
        parentViewModel.textChanges.observe(viewLifecycleOwner) { onSearchTextChanged(it) }

        viewModel.userSuggestionsResult.observe(viewLifecycleOwner, object : ResourceObserver<SuggestionUserListBusinessModel>() {
            override fun onSuccess(suggestions: SuggestionUserListBusinessModel) {
                // Results that arrive after the keyword has been cleared are dropped, so they
                // cannot overwrite the history view.
                if (viewModel.getSearchKeyWord().trim().isEmpty()) {
                    return
                }
                pagingAdapter.hasMore = suggestions.hasNextPage
                // Only the user tab renders user suggestions; other tabs keep their own lists.
                if (pageType == SearchTab.TabItemType.ITEM_USER.index) {
                    submitUserList(suggestions.userSuggestion)
                }
            }

            override fun onError(throwable: Throwable) {
                pagingAdapter.applyStatus(ErrorState)
                SnackbarHelper.showError(requireContext(), throwable, binding.root)
            }

            override fun onLoading() {}
        })
        // Each keyword tab takes only its own list from the shared result, and a page type outside
        // the three keyword tabs shows nothing here.
        viewModel.keywordSuggestions.observe(viewLifecycleOwner, object : ResourceObserver<SuggestionListBusinessModel>() {
            override fun onError(throwable: Throwable) {
                pagingAdapter.applyStatus(ErrorState)
                SnackbarHelper.showError(requireContext(), throwable, binding.root)
            }

            override fun onLoading() {
                pagingAdapter.applyStatus(LoadingState)
            }

            override fun onSuccess(suggestions: SuggestionListBusinessModel) {
                if (viewModel.getSearchKeyWord().trim().isEmpty()) {
                    return
                }
                pagingAdapter.hasMore = suggestions.hasNextPage
                when (pageType) {
                    SearchTab.TabItemType.ITEM_OUTFIT.index -> {
                        submitKeywordSuggestions(suggestions.outfitList)
                    }

                    SearchTab.TabItemType.ITEM_ITEM.index -> {
                        submitKeywordSuggestions(suggestions.itemList)
                    }

                    SearchTab.TabItemType.ITEM_HASHTAG.index -> {
                        submitKeywordSuggestions(suggestions.hashtagList)
                    }
                }
            }

        })
        viewModel.userSuggestionsResult.observe(viewLifecycleOwner, object : ResourceObserver<SuggestionUserListBusinessModel>() {
            override fun onSuccess(suggestions: SuggestionUserListBusinessModel) {
                if (viewModel.getSearchKeyWord().trim().isEmpty()) {
                    return
                }
                pagingAdapter.hasMore = suggestions.hasNextPage
                if (pageType == SearchTab.TabItemType.ITEM_USER.index) {
                    submitUserList(suggestions.userSuggestion)
                }
            }

            override fun onError(throwable: Throwable) {
                pagingAdapter.applyStatus(ErrorState)
                SnackbarHelper.showError(requireContext(), throwable, binding.root)
            }

            override fun onLoading() {}

        })
        // EventObserver-wrapped streams pass each event to the handler once, so a configuration
        // change does not replay clicks.
        viewModel.historyClearEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            onMoreHistoryClicked(it)
        })
        viewModel.historySelectedEvent.observe(viewLifecycleOwner, EventObserver {
            onKeywordSelected(it)
        })
        viewModel.clearAllEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            onClearHistoryClicked(it)
        })

        // Reached after a history delete is confirmed through requestCategory; on success the
        // history header and rows are removed, leaving only trending rows.
        viewModel.categoryLiveData.observe(viewLifecycleOwner, object : ResourceObserver<Boolean>() {
            override fun onSuccess(data: Boolean) {
                topSection.removeHeader()
                topSection.clear()
            }
        })
        viewModel.searchResults.observe(viewLifecycleOwner, object : ResourceObserver<List<HistoryData>>() {
            override fun onSuccess(data: List<HistoryData>) {
                // History results also end a pull-to-refresh, so the spinner stops whichever list
                // finished loading.
                binding.swipeRefresh.setRefreshing(false)
                if (data.isNotEmpty()) {
                    // On the first non-empty result the header and one SearchHistoryItem are
                    // added; an empty result changes nothing, so stale history stays until
                    // categoryLiveData clears it.
                    if (topSection.itemCount == 0) {
                        topSection.setHeader(SearchTitleItem(viewModel, viewLifecycleOwner, InitialPageTitleModel(true,
                            requireContext().getString(R.string.searchInitial_searchHistory_title))))
                        topSection.update(listOf(SearchHistoryItem(viewModel, viewLifecycleOwner, data)))
                        // The scroll is posted so it runs after the new rows have been laid out
                        // and the list shows the history from its top.
                        binding.recyclerViewHistory.post {
                            binding.recyclerViewHistory.scrollToPosition(0)
                        }
                    } else {
                        (topSection.getItem(1) as SearchHistoryItem).apply {
                            list = data
                            notifyChanged("HISTORY")
                        }
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                binding.swipeRefresh.setRefreshing(false)
                SnackbarHelper.showError(requireContext(), throwable, binding.root)
            }
        })

        viewModel.trendingTagSelected.observe(viewLifecycleOwner, EventObserver {
            onPopularKeywordClicked(it)
        })

        // Delivers the trending list for the selected tab and fills bottomSection.
        viewModel.tabIndex.observe(viewLifecycleOwner, object : ResourceObserver<List<InitialPageTrendingModel>>() {
            override fun onError(throwable: Throwable) {
                binding.historyListLoading.root.visibility = View.GONE
                binding.swipeRefresh.setRefreshing(false)
                SnackbarHelper.showError(requireContext(), throwable, binding.root)
            }

            override fun onLoading() {
                // The full-screen loading view appears only on the first load; a pull-to-refresh
                // already shows its own spinner, and existing rows stay visible.
                if (bottomSection.itemCount == 0 && !binding.swipeRefresh.isRefreshing) {
                    binding.historyListLoading.root.visibility = View.VISIBLE
                }
            }

            override fun onSuccess(data: List<InitialPageTrendingModel>) {
                binding.historyListLoading.root.visibility = View.GONE
                binding.swipeRefresh.setRefreshing(false)
                // An empty trending list leaves bottomSection as it was, including any rows from
                // an earlier load.
                if (data.isEmpty()) {
                    return
                }
                val newData = mutableListOf<Group>()
                val requireContext = requireContext()
                newData.add(SearchTitleItem(viewModel, viewLifecycleOwner, InitialPageTitleModel(false, requireContext.getString(R.string.searchInitial_popularKeyword_title))))
                // Entries whose tabCategory equals the USER category become user rows, and entries
                // without a user model are skipped; the others become image rows. Each rank ends
                // as index plus one, so three entries are ranked 1, 2 and 3 after the title row.
                data.forEachIndexed { index, initialPageTrendingModel ->
                    if (initialPageTrendingModel.tabCategory == TabCategory.USER.tabCategory) {
                        initialPageTrendingModel.initialPageUserModel?.let { model ->
                            model.rankingNum = index
                            newData.add(SearchTrendingUserItem(viewModel, viewLifecycleOwner, model.apply { rankingNum = index + 1 }))
                        }
                    } else {
                        initialPageTrendingModel.apply {
                            rankingNum = index
                        }.run {
                            newData.add(SearchTrendingImageItem(requireContext(), pageType, viewModel, viewLifecycleOwner, this.apply {
                                rankingNum = index + 1
                            }))
                        }
                    }
                }
                // Groupie's update diffs the new groups against the old ones, so the title and
                // trending rows are replaced in one step.
                bottomSection.update(newData)
            }
        })
    }

    /**
     * Forwards the history entry's text, position and state to click logging; nothing else is done
     * here.
     */
    private fun onKeywordSelected(historyData: HistoryData) {
        logPopularKeywordClick(historyData.textSting, historyData.realPosition, historyData.state)
    }

    /**
     * Hides the keyboard, logs the clear tap for this tab, then asks for confirmation; nothing is
     * cleared until Delete is pressed.
     */
    private fun onClearHistoryClicked(unit: Unit) {
        context?.let { it.hideSoftInputFromView(view?.rootView) }
        analyticsHelper.trackEvent(UserInteraction(source = "Search-Input", actionOn = "Search_History_Keyword_Clear_Button", condition = "tc=${pageType}"))
        // customAlert is called on a nullable context, so when the fragment is detached no dialog
        // is built or shown.
        context?.customAlert {
            val message = requireContext().getString(R.string.searchInitial_dialogDeleteHistory_title)
            setMessage(message)
            setNegativeButton(R.string.shared_dialog_buttonDelete) {
                onClearHistoryConfirmed(it as DialogInterface)
            }
            setNeutralButton(R.string.shared_dialog_buttonCancel) {
                onClearHistoryCancelled(it as DialogInterface)
            }
        }?.show()
    }

    /**
     * Logs the "more history" tap for this tab and hides the keyboard; it does not change any
     * list.
     */
    private fun onMoreHistoryClicked(unit: Unit) {
        context?.let { it.hideSoftInputFromView(view?.rootView) }
        analyticsHelper.trackEvent(UserInteraction(source = "Search-Input", actionOn = "Search_History_Keyword_More_Button", condition = "tc=${pageType}"))
    }

    /**
     * Logs the history keyword with a "tc" condition, then returns the keyword with its own
     * category. Example: category 2 and keyword "red" give "tc=2&ke=red" when the resolved tab's
     * index is 2.
     */
    private fun onHistoryKeywordClicked(it: SuggestionBusinessModel) {
        val type = SearchTab.TabItemType.fromIndex(it.category)
        val query = "tc=${type.index}&ke=${it.keyword}"
        analyticsHelper.trackEvent(UserInteraction(
            source = "Search-Input",
            actionOn = "Search_History_Keyword_Button",
            condition = query, objectType = type.index.toString()))
        returnSearchResult(it.category, it.keyword)
    }

    /**
     * Same flow as a history click, but the condition uses the "st" prefix and the
     * "Suggest_Keyword" action so suggestions can be told apart in analytics.
     */
    private fun onSuggestKeywordClicked(it: SuggestionBusinessModel) {
        val type = SearchTab.TabItemType.fromIndex(it.category)
        val query = "st=${type.index}&ke=${it.keyword}"
        analyticsHelper.trackEvent(UserInteraction(source = "Search-Input", actionOn = "Suggest_Keyword", condition = query))
        returnSearchResult(it.category, it.keyword)
    }

    /**
     * Logs a tap on a suggested user with the model's own position, then opens that user.
     */
    private fun onSuggestUserClicked(it: UserBusinessModel) {
        analyticsHelper.trackEvent(UserInteraction(
            source = "Search-Input",
            actionOn = "Suggest_User",
            objectType = ObjectType.USER.type,
            objectName = it.userName,
            objectId = it.userId.toString(),
            actionPosition = it.position
        ))
        openUserProfile(it)
    }

    /**
     * idUserApp is a string here and is parsed with toInt to build the UserBusinessModel passed to
     * openUserProfile.
     */
    private fun onPopularUserKeywordClicked(it: InitialPageUserModel) {
        analyticsHelper.trackEvent(UserInteraction(
            source = "Search-Input",
            actionOn = "Search_Popular_Keyword_User",
            objectType = ObjectType.USER.type,
            objectName = it.userName,
            objectId = it.idUserApp,
            condition = it.buildQueryString(),
            actionPosition = it.realPosition
        ))
        openUserProfile(UserBusinessModel(it.idUserApp.toInt(), it.userProfileImageUrl, it.userName, it.nickName, it.outfitCount, it.badgeUrl))
    }

    /**
     * A user picked from history is logged as a history keyword under the user tab, with the user
     * name as the keyword.
     */
    private fun onHistoryUserClicked(it: UserBusinessModel) {
        val type = SearchTab.TabItemType.ITEM_USER.index
        val query = "tc=${type}&ke=${it.userName}"
        analyticsHelper.trackEvent(UserInteraction(source = "Search-Input", actionOn = "Search_History_Keyword_Button", condition = query))
        openUserProfile(it)
    }

    /**
     * Drops focus from the focused EditText, then asks the grandparent fragment, if it is a
     * Navigator, to open the screen for the user's id; nothing happens if the grandparent is not a
     * Navigator.
     */
    private fun openUserProfile(userBusinessModel: UserBusinessModel) {
        (activity?.currentFocus as? EditText)?.clearFocus()
        (parentFragment?.parentFragment as? Navigator)?.openPostForm(
            0,
            true,
            userBusinessModel.userId.toString(),
            false,
            "TAB_FRAGMENT_TAG"
        )
    }

    /**
     * Logs the delete choice and asks the view model for this tab's category; the history rows are
     * removed later, when categoryLiveData reports success.
     */
    private fun onClearHistoryConfirmed(dialog: DialogInterface) {
        analyticsHelper.trackEvent(UserInteraction(source = "Search-Input", actionOn = "Delete_History_Dialog_Delete", condition = "tc=${pageType}"))
        viewModel.requestCategory(pageType)
    }

    /**
     * A null list leaves the adapter unchanged, an empty list shows a single NoUserBusinessModel
     * placeholder row, and otherwise the users are shown with the current hasMore flag.
     */
    private fun submitUserList(userList: List<UserBusinessModel>?) {
        userList?.apply {
            if (userList.isEmpty()) {
                pagingAdapter.setItems(listOf(NoUserBusinessModel()), pagingAdapter.hasMore)
                return
            }
            pagingAdapter.setItems(userList, pagingAdapter.hasMore)
        }
    }

    private fun submitKeywordSuggestions(otherList: List<ResultCount>?) {
        // Each ResultCount keyword is wrapped with this tab's page type as its category, and a
        // null list shows an empty list.
        val list = otherList?.map { SuggestionBusinessModel(it.keyword, pageType) } ?: emptyList()
        pagingAdapter.setItems(list, pagingAdapter.hasMore)
    }

    private fun onClearHistoryCancelled(dialog: DialogInterface) {
        analyticsHelper.trackEvent(UserInteraction(source = "Search-Input", actionOn = "Delete_History_Dialog_Cancel", condition = "tc=${pageType}"))
    }

    /**
     * Runs in every tab for every text change. First it resets shared per-keyword state, then it
     * returns unless this is the active tab. After that it either starts the history fetch or
     * requests suggestions once per keyword.
     */
    private fun onSearchTextChanged(it: TextChangeModel) {
        // Pull-to-refresh is only meaningful for the history view, so it is enabled only while the
        // trimmed keyword is empty.
        binding.swipeRefresh.setEnabled(it.keyWord.trim().isEmpty())
        val keyword = it.keyWord.trim()
        // A changed keyword clears the initialized flag, paging and status, so the active tab
        // requests fresh suggestions below; an unchanged keyword keeps the current list.
        if (keyword != viewModel.getSearchKeyWord()) {
            viewModel.updateSearchKeyWord(it.keyWord.trim())
            viewModel.setInitialized(false)
            pagingAdapter.hasMore = false
            pagingAdapter.applyStatus(PagingStatusEmpty())
        }
        binding.setInputText(it.keyWord.trim())
        val currentTab = it.currentTab
        // Example: when the parent reports tab 2, only the fragment with page type 3 goes on.
        if (currentTab + 1 != pageType) {
            return
        }
        // The first empty keyword on the active tab loads history and trending once; later empty
        // keywords fall through to the checks below and do nothing.
        if (it.keyWord.trim().isEmpty() && !hasLoadedHistory) {
            hasLoadedHistory = true
            fetchNextPage()
            return
        }
        // The flag stays true until the keyword changes, so repeated events with the same text do
        // not re-request.
        if (viewModel.getIsInitialized()) {
            return
        }
        if (it.keyWord.trim().isEmpty()) {
            return
        }
        viewModel.setInitialized(true)
        binding.historyListLoading.root.visibility = View.GONE
        when (pageType) {
            SearchTab.TabItemType.ITEM_OUTFIT.index -> {
                viewModel.requestKeywordSuggestions(viewModel.getSearchKeyWord(), pageType)
            }
            SearchTab.TabItemType.ITEM_HASHTAG.index -> {
                // Hashtag searches drop ASCII spaces and full-width spaces. Example: " red shoes "
                // becomes "redshoes".
                viewModel.requestKeywordSuggestions(viewModel.getSearchKeyWord().replace(" ", "").replace("　", "").trim(), pageType)
            }
            SearchTab.TabItemType.ITEM_ITEM.index -> {
                viewModel.requestKeywordSuggestions(viewModel.getSearchKeyWord(), pageType)
            }
            SearchTab.TabItemType.ITEM_USER.index -> {
                // The user tab sets PagingState before asking for page 1; later pages come through
                // onPageSelected.
                pagingAdapter.applyStatus(PagingState)
                viewModel.requestUserSuggestions(viewModel.getSearchKeyWord(), 1)
            }
            else -> {
                viewModel.requestKeywordSuggestions(viewModel.getSearchKeyWord(), pageType)
            }
        }
    }

    /**
     * Chooses the current result list for this tab and passes it to impression logging. A missing
     * or failed result falls back to an empty model through dataOrDefault.
     */
    private fun handleContentInteraction(recyclerView: RecyclerView) {
        if (pageType == SearchTab.TabItemType.ITEM_USER.index) {
            val userList = viewModel.userSuggestionsResult.value?.dataOrDefault(SuggestionUserListBusinessModel())
            userList?.userSuggestion?.let {
                logVisibleUserResults(it, recyclerView)
            }
        } else {
            val data = viewModel.keywordSuggestions.value?.dataOrDefault(SuggestionListBusinessModel())
            data?.outfitList?.takeIf { pageType == SearchTab.TabItemType.ITEM_OUTFIT.index }?.let {
                logVisibleResults(it, recyclerView, SearchTab.TabItemType.fromIndex(pageType))
            }
            data?.itemList?.takeIf { pageType == SearchTab.TabItemType.ITEM_ITEM.index }?.let {
                logVisibleResults(it, recyclerView, SearchTab.TabItemType.fromIndex(pageType))
            }
            data?.hashtagList?.takeIf { pageType == SearchTab.TabItemType.ITEM_HASHTAG.index }?.let {
                logVisibleResults(it, recyclerView, SearchTab.TabItemType.fromIndex(pageType))
            }
        }
    }

    /**
     * Log visible results when scrolling.
     *
     * @param resultList The list of ResultCount.
     * @param recyclerView The RecyclerView.
     * @param tabItemType The tab the results belong to.
     */
    private fun logVisibleResults(resultList: List<ResultCount>?, recyclerView: RecyclerView, tabItemType: SearchTab.TabItemType) {
        // A null list returns through the elvis, and an empty list returns below, before any child
        // is examined.
        val itemCount = resultList?.size ?: return
        if (itemCount == 0) {
            return
        }

        val location = IntArray(2)
        for (index in 0 until recyclerView.childCount) {
            val childView = recyclerView.getChildAt(index)
            val adapterPosition = recyclerView.getChildAdapterPosition(childView)
            // A child with no adapter position, -1, or one past the list ends the pass, because no
            // result can be mapped to it.
            if (adapterPosition < 0 || adapterPosition >= itemCount) {
                return
            }
            val resultCount = resultList[adapterPosition]
            // The hasLogged flag on the ResultCount makes each keyword's impression log once for
            // as long as the result object is kept.
            if (resultCount.hasLogged) {
                continue
            }
            childView.getLocationInWindow(location)
            // A row counts as seen when its bottom, its window y plus its measured height, is no
            // larger than the screen height; the first row that fails this check stops the pass.
            if (location[1] + childView.measuredHeight <= ApiErrorMapper.getScreenHeight()) {
                resultCount.hasLogged = true
                logSuggestKeyword(resultCount, adapterPosition, tabItemType)
            } else {
                return
            }
        }
    }

    /**
     * Log visible results when scrolling.
     *
     * @param resultList The list of UserBusinessModel.
     * @param recyclerView The RecyclerView.
     */
    private fun logVisibleUserResults(resultList: List<UserBusinessModel>?, recyclerView: RecyclerView) {
        val itemCount = resultList?.size ?: return
        if (itemCount == 0) {
            return
        }
        val location = IntArray(2)
        for (index in 0 until recyclerView.childCount) {
            val childView = recyclerView.getChildAt(index)
            val adapterPosition = recyclerView.getChildAdapterPosition(childView)
            if (adapterPosition < 0 || adapterPosition >= itemCount) {
                return
            }
            val resultCount = resultList[adapterPosition]
            // The selected flag on the user model is the logged-once marker in this list.
            if (resultCount.selected) {
                continue
            }
            childView.getLocationInWindow(location)
            if (location[1] + childView.measuredHeight <= ApiErrorMapper.getScreenHeight()) {
                resultCount.selected = true
                logSuggestUserImpression(resultCount, adapterPosition)
            } else {
                return
            }
        }
    }

    /**
     * Returns the child's bottom in window coordinates, reusing the caller's array so a pass does
     * not allocate one per row.
     */
    private fun getChildBottom(childView: View, location: IntArray): Int {
        childView.getLocationInWindow(location)
        return location[1] + childView.measuredHeight
    }

    companion object {
        /**
         * Stores the page type under the key that onCreate reads back into pageType.
         */
        fun newInstance(pageType: Int): SearchSuggestionItemFragment {
            return SearchSuggestionItemFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_PAGE_TYPE", pageType)
                }
            }
        }
    }

    override fun shouldHookBaseHideKeyboard() = true

    /**
     * Example: parent tab index 0 fetches history and trending only in the fragment whose page
     * type is 1.
     */
    private fun onItemBound(it: Int) {
        if (it + 1 != pageType) {
            return
        }
        fetchNextPage()
    }

    /**
     * The user fields are null for entries without a user model, so the position falls back to 0.
     * The search is returned with the entry's own tabCategory, not this tab's page type.
     */
    private fun onPopularKeywordClicked(it: InitialPageTrendingModel) {
        val userModel = it.initialPageUserModel
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Search-Input",
                actionOn = "Search_Popular_Keyword",
                objectType = ObjectType.USER.type,
                objectName = userModel?.userName,
                objectId = userModel?.idUserApp,
                condition = it.buildQueryString(),
                actionPosition = userModel?.realPosition ?: 0
            )
        )
        returnSearchResult(it.tabCategory, it.keyword)
    }

    /**
     * Logs the impression of a popular keyword in the search screen.
     *
     * @param initialPageTrendingModel The model representing the trending data
     * @param realPosition The real position of the keyword in the list.
     */
    private fun logPopularKeywordImpression(initialPageTrendingModel: InitialPageTrendingModel, realPosition: Int) {
        // Impressions are skipped while the fragment is not resumed. The caller has already set
        // the model's initialized flag, so that row is not retried later.
        if (!isResumed) {
            return
        }
        val userModel = initialPageTrendingModel.initialPageUserModel
        analyticsHelper.trackEvent(
            ContentInteraction(
                source = "Search-Input",
                actionOn = "Search_Popular_Keyword",
                objectType = ObjectType.USER.type,
                objectName = userModel?.userName,
                objectId = userModel?.idUserApp,
                condition = initialPageTrendingModel.buildQueryString(),
                actionPosition = realPosition
            )
        )
    }


    /**
     * Logs a search history keyword event.
     *
     * @param keyword The keyword text.
     * @param realPosition The real position of the keyword in the list.
     * @param tabCategory The tab category the keyword belongs to.
     */
    private fun logPopularKeywordClick(keyword: String, realPosition: Int, tabCategory: Int) {
        // Category 99 is not logged
        if (!isResumed || tabCategory == 99) {
            return
        }
        // The "tc" value is the type of the TabCategory resolved from the history entry's state,
        // not this tab's page type.
        analyticsHelper.trackEvent(
            ContentInteraction(
                source = "Search-Input",
                actionOn = "Search_History_Keyword_Button",
                condition = "tc=${TabCategory.fromTabCategory(tabCategory).type}&ke=$keyword",
                actionPosition = realPosition
            )
        )
    }

    /**
     * Logs the impression of a user in the search screen.
     *
     * @param initialPageUserModel The model representing the user data.
     * @param realPosition The real position of the user in the list.
     */
    private fun logUserImpression(initialPageUserModel: InitialPageUserModel, realPosition: Int) {
        if (!isResumed) {
            return
        }
        // Unlike the other user events, the object type here comes from TabCategory.USER instead
        // of ObjectType.USER.
        analyticsHelper.trackEvent(
            ContentInteraction(
                source = "Search-Input",
                actionOn = "Search_Popular_Keyword_User",
                objectType = TabCategory.USER.type,
                objectName = initialPageUserModel.userName,
                objectId = initialPageUserModel.idUserApp,
                condition = initialPageUserModel.buildQueryString(),
                actionPosition = realPosition
            )
        )
    }

    /**
     * Logs the impression of a user suggestion in the search interface.
     *
     * @param userBusinessModel The model containing user details.
     * @param index The position index of the user in the list.
     */
    private fun logSuggestUserImpression(userBusinessModel: UserBusinessModel, index: Int) {
        // Called only after the row was marked as selected, so each suggested user is logged once.
        analyticsHelper.trackEvent(
            ContentInteraction(
                source = "Search-Input",
                actionOn = "Suggest_User",
                objectType = ObjectType.USER.type,
                objectName = userBusinessModel.userName,
                objectId = userBusinessModel.userId.toString(),
                actionPosition = index
            )
        )
    }

    /**
     * Logs the impression of a search suggestion keyword.
     *
     * @param resultCount The result containing the keyword.
     * @param index The position index of the keyword in the list.
     * @param tabItemType The tab the keyword belongs to.
     */
    private fun logSuggestKeyword(resultCount: ResultCount, index: Int, tabItemType: SearchTab.TabItemType) {
        // The condition matches the one used when a suggestion is clicked, "st=<tab
        // index>&ke=<keyword>", so impressions and clicks carry the same key.
        analyticsHelper.trackEvent(
            ContentInteraction(
                source = "Search-Input",
                actionOn = "Suggest_Keyword",
                condition = "st=${tabItemType.index}&ke=${resultCount.keyword}",
                actionPosition = index
            )
        )
    }

    /**
     * The pageType parameter shadows the field, so the category passed in is what gets returned or
     * opened. Focus is dropped from the focused EditText first, so the keyboard and field do not
     * keep the old text active.
     */
    private fun returnSearchResult(pageType: Int, keyword: String) {
        (activity?.currentFocus as? EditText)?.clearFocus()
        (parentFragment as? SearchSuggestionFragment)?.apply {
            hideKeyboard()
            // When the parent was opened for a result, category and keyword are put on the
            // activity's intent, sent back as RESULT_OK, and the parent is finished. Inside this
            // block parentFragment resolves to the SearchSuggestionFragment's own parent, which is
            // asked to open the profile.
            if (isOpenForResult) {
                requireActivity().intent.apply {
                    putExtra("category", pageType)
                    putExtra("keyword", keyword)
                    (this@SearchSuggestionItemFragment.parentFragment as? BaseFragment)?.setResult(Activity.RESULT_OK, this)
                }
                (this@SearchSuggestionItemFragment.parentFragment as? BaseFragment)?.finish()
            } else {
                (parentFragment as? Navigator)?.openMemberProfile(pageType, keyword)
            }
            // The parent view model is refreshed after either path, so the parent screen can
            // reload its state once a search has been chosen.
            this@SearchSuggestionItemFragment.parentViewModel.triggerRefresh()
        }
        (parentFragment as? Navigator)?.openMemberProfile(pageType, keyword)
    }
}
