/*
 * Drives the search suggestion screen: each request method writes its parameters into a private
 * MutableLiveData, and a switchMap turns that value into the LiveData of the matching use case, so
 * observers only see the result of the latest request. User search pages are merged into one
 * running list and republished through a MediatorLiveData. Selection methods post plain values,
 * while click and delete signals are wrapped in Event for one-shot handling. Selecting a user also
 * records a keyword-history entry before the selection is posted. Use cases only run while their
 * exposed LiveData is observed, because switchMap sources are inactive without observers.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.domain.usecases.search.initial.GetKeyWordHistoryUseCase
import com.dorritor.circle.architecture.domain.usecases.search.initial.GetTrendingUseCase
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestionUseCase
import com.dorritor.circle.architecture.extension.addResource
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel as HistoryItem
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTrendingModel as TrendingItem
import com.dorritor.circle.data.model.TextSearchSuggestionUserListResponse
import com.dorritor.circle.data.source.remote.request.PutKeywordHistory
import app.history.HistoryData
import com.dorritor.circle.architecture.domain.usecases.search.initial.DeleteAllKeyWordHistoryUseCase as DeleteAllHistoryUseCase
import com.dorritor.circle.architecture.domain.usecases.search.initial.RequestHistoryRequest as InitialPageParams
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestionUsersUseCase
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.PutKeywordHistoryUseCase
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestionsRequest as SuggestionParameters
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestionsUserRequest as UserSearchQuery
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionData
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionListBusinessModel as SuggestionResult
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.UserBusinessModel as SuggestedUser
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionUserListBusinessModel as UserPage

class SearchSuggestionItemViewModel(
    private val getSuggestionsUseCase: GetSuggestionUseCase,
    private val getSuggestionUsersUseCase: GetSuggestionUsersUseCase,
    private val putKeywordHistoryUseCase: PutKeywordHistoryUseCase,
    private val getKeyWordHistoryUseCase: GetKeyWordHistoryUseCase,
    private val getTrendingUseCase: GetTrendingUseCase,
    private val deleteAllKeyWordHistoryUseCase: DeleteAllHistoryUseCase,

    ) : ViewModel() {
    /**
     * Changed only through setSearchActive; nothing in this class reads it.
     */
    var isSearchActive: Boolean = false
        private set

    /**
     * These selection holders post plain values, not Event, so a newly attached observer receives
     * the last value again.
     */
    val primaryData = MutableLiveData<SuggestionData>()
    val secondaryData = MutableLiveData<SuggestionData>()
    val userSelection = MutableLiveData<SuggestedUser>()

    val historySelection = MutableLiveData<HistoryItem>()
    val secondUserSelection = MutableLiveData<SuggestedUser>()

    var searchKeyWord = ""
        private set

    private val suggestionQuery = MutableLiveData<SuggestionParameters>()

    /**
     * Each new suggestionQuery value replaces the previous use-case source, so a slower earlier
     * query cannot overwrite a newer one.
     */
    val suggestionResults: LiveData<Resource<SuggestionResult>> = suggestionQuery.switchMap {
        getSuggestionsUseCase(it)
    }
    /**
     * Running list of users across pages, filled only by the init block through addUsers and
     * clearUsers.
     */
    private var userList = mutableListOf<SuggestedUser>()

    /**
     * Only the init block sets values on this mediator, based on userListResponse.
     */
    val userSearchResult: MediatorLiveData<Resource<UserPage>> = MediatorLiveData()

    private val userSearchQuery = MutableLiveData<UserSearchQuery>()


    /**
     * Kept private so the raw response only reaches the UI after mapping in the init block.
     */
    private val userListResponse: LiveData<Resource<TextSearchSuggestionUserListResponse>> = userSearchQuery.switchMap {
        getSuggestionUsersUseCase(it)
    }


    init {
        // Maps each page of users into the accumulated list; the first page starts a new list.
        userSearchResult.addResource(userListResponse) { it ->
            val list = it.userList.mapIndexed { index, data ->
                SuggestedUser(
                    data.userAppInfo.userId,
                    data.userAppInfo.imageUrl,
                    data.userAppInfo.userName,
                    data.userAppInfo.nickName,
                    data.userAppInfo.outfitCount,
                    data.userAppInfo.badgeUrl,
                    index
                )
            }

            // Page 1 starts a fresh list and later pages append. For example, two pages of 30 give
            // 60 users, but the index from mapIndexed counts within each page, so the second
            // page's users again get 0 to 29.
            if (it.page == 1) {
                clearUsers()
            }
            addUsers(list)
            // nextPageFlg is passed through unchanged for the UI to decide whether to request
            // another page.
            userSearchResult.value =
                Resource.success(UserPage(userList, it.nextPageFlg))
        }

    }

    /**
     * Event wrappers carry one-shot signals, so a consumed click or delete is not handled again
     * after re-observation.
     */
    private val _clearHistoryEvent = MutableLiveData<Event<Unit>>()
    val clearHistoryEvent: LiveData<Event<Unit>> = _clearHistoryEvent

    private val _historyDeleteEvent = MutableLiveData<Event<HistoryData>>()
    val historyDeleteEvent: LiveData<Event<HistoryData>> = _historyDeleteEvent

    private val historyQuery = MutableLiveData<InitialPageParams>()

    val historyResults: LiveData<Resource<List<HistoryData>>> = historyQuery.switchMap {
        getKeyWordHistoryUseCase(it)
    }

    private val trendingQuery = MutableLiveData<Int>()

    val trendingResults: LiveData<Resource<List<TrendingItem>>> = trendingQuery.switchMap {
        getTrendingUseCase(it)
    }


    /**
     * Holds the id to delete. Because setValue dispatches even when the value is equal, calling
     * requestDeleteHistory twice with the same id runs the delete use case twice.
     */
    private val _deleteResult = MutableLiveData<Int>()
    val deleteResult: LiveData<Resource<Boolean>> = _deleteResult.switchMap {
        deleteAllKeyWordHistoryUseCase(it)
    }

    /**
     * Only signals the delete click through onDeleteClick; the deletion itself starts when
     * requestDeleteHistory is called.
     */
    private val _deleteAllEvent = MutableLiveData<Event<Unit>>()
    val deleteAllEvent: LiveData<Event<Unit>> = _deleteAllEvent

    /**
     * Appends in page order after any page-1 clear.
     */
    private fun addUsers(list: List<SuggestedUser>) {
        this.userList?.addAll(list)
    }

    private fun clearUsers() {
        this.userList?.clear()
    }


    private val _trendingClickEvent = MutableLiveData<Event<TrendingItem>>()
    val trendingClickEvent: LiveData<Event<TrendingItem>> = _trendingClickEvent

    fun requestSuggestions(query: String, integer: Int?) {
        suggestionQuery.value = SuggestionParameters(query, integer)


    }

    fun requestUserSearch(query: String, id: Int) {
        // Page size is fixed at 30; id is passed as the third request argument.
        val userQuery = UserSearchQuery(query, 30, id)
        userSearchQuery.value = userQuery
    }


    /**
     * Posts the chosen suggestion to primaryData; postSecondaryData does the same for
     * secondaryData.
     */
    fun navigateToNextScreen(data: SuggestionData) {
        primaryData.value = data
    }

    fun postSecondaryData(data: SuggestionData) {
        secondaryData.value = data
    }

    fun navigateToTrendingResult(initialPageTrendingModel: TrendingItem) {
        _trendingClickEvent.value = Event(initialPageTrendingModel)

    }

    fun navigateToUserProfile(user: SuggestedUser) {
        // The history write is issued before the selection is posted, and its return value is not
        // kept.
        putKeywordHistoryUseCase(PutKeywordHistory(3, caption = user.userId.toString()))
        userSelection.value = user
    }

    fun selectSecondUser(user: SuggestedUser) {
        putKeywordHistoryUseCase(PutKeywordHistory(3, caption = user.userId.toString()))
        secondUserSelection.value = user
    }

    /**
     * For history items, the caption comes from idUserApp rather than a numeric userId.
     */
    fun navigateToUserProfileFromTrending(user: HistoryItem) {
        putKeywordHistoryUseCase(PutKeywordHistory(3, caption = user.idUserApp))
        historySelection.value = user
    }

    fun onDeleteClick() {
        _deleteAllEvent.value = Event(Unit)
    }

    fun requestDeleteHistory(id: Int) {
        _deleteResult.value = id
    }

    /**
     * Sets historyQuery, so the result arrives on historyResults, not trendingResults. Because id
     * has no default, callers that omit size must pass id by name.
     */
    fun loadTrending(size: Int = 20, id: Int) {
        historyQuery.value =
            (InitialPageParams(size, id))

    }

    /**
     * This is the only trigger for trendingResults, where the page number becomes the trending use
     * case's argument.
     */
    fun setTrendingPage(page: Int) {
        trendingQuery.value = (page)
    }

    /**
     * Stored only; no query is issued from here.
     */
    fun updateSearchKeyWord(query: String) {
        searchKeyWord = query
    }

    fun setSearchActive(isActive: Boolean) {
        this.isSearchActive = isActive
    }

    /**
     * requestClearHistory and deleteHistory only emit events for observers; neither calls a use
     * case.
     */
    fun requestClearHistory() {
        _clearHistoryEvent.value = Event(Unit)
    }

    fun deleteHistory(historyData: HistoryData) {
        _historyDeleteEvent.value = Event(historyData)
    }

    companion object
}
