/*
 * Holds the state of the search suggestion screen. Each request method writes a MutableLiveData
 * whose switchMap runs a use case, so observers get the result for the latest request only. Select
 * methods publish UI choices through trigger LiveData. User suggestions are paged: each result
 * passes through the init block into an accumulated list, which is republished with the next-page
 * flag. The switchMap use cases run only while their mapped LiveData is observed.
 */
package searchsuggestion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.history.HistoryData
import app.deeplink.observeResource
import app.initialpage.usecase.InitialPageDeleteUseCase
import app.initialpage.usecase.InitialPageHistoryUseCase
import app.initialpage.usecase.InitialPageTrendingUseCase
import app.initialpage.usecase.KeywordHistoryRequest
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import app.search.KeywordHistoryUseCase
import app.search.SearchUsersUseCase
import app.search.GetSuggestionsUserRequest as SuggestUsersRequest
import app.search.GetSuggestionsRequest as SuggestionsRequest
import app.search.SuggestionsUseCase
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTrendingModel
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel
import com.dorritor.circle.data.source.remote.request.PutKeywordHistory
import explore.model.SuggestionBusinessModel
import explore.model.SuggestionUserListBusinessModel
import explore.model.UserBusinessModel

class SearchSuggestionViewModel(
    private val getSuggestionsUseCase: SuggestionsUseCase,
    private val getSuggestionUsersUseCase: SearchUsersUseCase,
    private val putKeywordHistoryUseCase: KeywordHistoryUseCase,
    private val getKeyWordHistoryUseCase: InitialPageHistoryUseCase,
    private val getTrendingUseCase: InitialPageTrendingUseCase,
    private val deleteAllKeyWordHistoryUseCase: InitialPageDeleteUseCase
) : ViewModel() {

    private val suggestionSelectedTrigger = MutableLiveData<SuggestionBusinessModel>()
    /**
     * Exposes the MutableLiveData itself, so holders can also set it. As plain LiveData, it hands
     * a new observer the last selected suggestion again.
     */
    val suggestionSelected get() = suggestionSelectedTrigger

    private val userSuggestionSelectedTrigger = MutableLiveData<SuggestionBusinessModel>()
    val userSuggestionSelected get() = userSuggestionSelectedTrigger

    private val userSelectedTrigger = MutableLiveData<UserBusinessModel>()
    val userSelected get() = userSelectedTrigger

    private val historyUserSelectedTrigger = MutableLiveData<InitialPageUserModel>()
    val historyUserSelected get() = historyUserSelectedTrigger

    private val trendingUserSelectedTrigger = MutableLiveData<UserBusinessModel>()
    val trendingUserSelected get() = trendingUserSelectedTrigger

    /**
     * Accumulated users across pages of the current query. Only the init block changes it, through
     * clearUsers and appendUsers.
     */
    private val userList = mutableListOf<UserBusinessModel>()

    /**
     * Only updateSearchKeyWord writes this and only getSearchKeyWord reads it; no request in this
     * class uses it.
     */
    private var searchKeyWord = ""

    fun getSearchKeyWord(): String {
        return searchKeyWord
    }

    /**
     * Plain flag owned by the caller through setInitialized. Because the ViewModel outlives view
     * recreation, the flag keeps its value across it.
     */
    private var isInitialized = false

    private val userSuggestionQuery = MutableLiveData<SuggestUsersRequest>()
    /**
     * switchMap drops the previous request's LiveData when a new query is set, so a late response
     * for an older query is not delivered here.
     */
    val userSuggestions = userSuggestionQuery.switchMap { request ->
        getSuggestionUsersUseCase(request)
    }

    /**
     * Filled by the init block; it carries the whole accumulated list rather than only the latest
     * page.
     */
    private val userSuggestionsLiveData: MediatorLiveData<Resource<SuggestionUserListBusinessModel>> = MediatorLiveData()
    val userSuggestionsResult: MediatorLiveData<Resource<SuggestionUserListBusinessModel>> get() = userSuggestionsLiveData

    private val keywordQuery = MutableLiveData<SuggestionsRequest>()
    val keywordSuggestions = keywordQuery.switchMap { request ->
        getSuggestionsUseCase(request)
    }

    private val historyRemove = MutableLiveData<Event<Unit>>()
    val historyClearEvent: LiveData<Event<Unit>> = historyRemove

    private val historySelect = MutableLiveData<Event<HistoryData>>()
    val historySelectedEvent: LiveData<Event<HistoryData>> = historySelect

    private val startRequest = MutableLiveData<KeywordHistoryRequest>()
    val searchResults = startRequest.switchMap { request ->
        getKeyWordHistoryUseCase(request)
    }

    private val indexRequest = MutableLiveData<Int>()
    /**
     * The selected tab position is the argument to getTrendingUseCase, so switching tabs replaces
     * the trending result.
     */
    val tabIndex = indexRequest.switchMap { request ->
        getTrendingUseCase(request)
    }

    private val categoryIDRequest = MutableLiveData<Int>()
    /**
     * Each id set by requestCategory runs deleteAllKeyWordHistoryUseCase with that id, and its
     * result is emitted here.
     */
    val categoryLiveData = categoryIDRequest.switchMap { request ->
        deleteAllKeyWordHistoryUseCase(request)
    }

    private val clearAllSelectedTrigger = MutableLiveData<Event<Unit>>()
    val clearAllEvent: LiveData<Event<Unit>> = clearAllSelectedTrigger

    private val trendingTagSelectedTrigger = MutableLiveData<Event<InitialPageTrendingModel>>()
    val trendingTagSelected: LiveData<Event<InitialPageTrendingModel>> = trendingTagSelectedTrigger

    init {
        // User results are mapped into UserBusinessModel. Page 1 clears the stored list first,
        // and later pages append to it, so the list keeps results in request order.
        userSuggestionsResult.observeResource(userSuggestions) { result ->
            result.run {
                // Inside result.run, this.userList is the response's list, not the ViewModel's
                // field. The field is reached later through this@SearchSuggestionViewModel.
                val users = mutableListOf<UserBusinessModel>()

                // position is the index within this page only. If the first two pages each hold 30
                // users, both pages number their users 0 to 29.
                this.userList.mapIndexed { index, textSearchSuggestionUser ->
                    textSearchSuggestionUser.run {
                        users.add(
                            UserBusinessModel(
                                userId = userAppInfo.userId,
                                userName = userAppInfo.userName,
                                nickName = userAppInfo.nickName,
                                imageUrl = userAppInfo.imageUrl,
                                outfitCount = userAppInfo.outfitCount,
                                badgeUrl = userAppInfo.badgeUrl,
                                position = index
                            )
                        )
                    }
                }
                if (result.page == 1) {
                    clearUsers()
                }
                appendUsers(users)
                // The published model is built from the field after the append, with hasNextPage
                // copied from the response's nextPageFlg.
                userSuggestionsLiveData.setValue(
                    Resource.success(
                        SuggestionUserListBusinessModel(userSuggestion = this@SearchSuggestionViewModel.userList, hasNextPage = result.nextPageFlg)
                    )
                )
            }
        }
    }

    private fun appendUsers(users: MutableList<UserBusinessModel>) {
        userList.addAll(users)
    }

    private fun clearUsers() {
        userList.clear()
    }

    fun requestUserSuggestions(query: String, offset: Int?) {
        // The page size is fixed at 30 and a null offset becomes 1, so
        // requestUserSuggestions("ab", null) sets SuggestUsersRequest("ab", 30, 1).
        userSuggestionQuery.setValue(SuggestUsersRequest(query, 30, offset ?: 1))
    }

    fun updateSearchKeyWord(query: String) {
        searchKeyWord = query
    }

    fun requestKeywordSuggestions(query: String, category: Int) {
        keywordQuery.setValue(SuggestionsRequest(query, category))
    }

    fun selectSuggestion(data: SuggestionBusinessModel) {
        suggestionSelectedTrigger.setValue(data)
    }

    fun selectTrendingSuggestion(data: SuggestionBusinessModel) {
        userSuggestionSelectedTrigger.setValue(data)
    }

    fun selectTrendingTag(initialPageTrendingModel: InitialPageTrendingModel) {
        trendingTagSelectedTrigger.setValue(Event(initialPageTrendingModel))
    }

    fun selectUser(user: UserBusinessModel) {
        // The keyword history call is issued before the selection is published. The other two user
        // selections follow the same order with the same first argument, 3.
        putKeywordHistoryUseCase(PutKeywordHistory(3, user.userId.toString()))
        userSelectedTrigger.setValue(user)
    }

    fun selectTrendingUser(user: UserBusinessModel) {
        putKeywordHistoryUseCase(PutKeywordHistory(3, user.userId.toString()))
        trendingUserSelectedTrigger.setValue(user)
    }

    fun selectHistoryUser(user: InitialPageUserModel) {
        putKeywordHistoryUseCase(PutKeywordHistory(3, user.idUserApp))
        historyUserSelectedTrigger.setValue(user)
    }

    fun clearAll() {
        clearAllSelectedTrigger.setValue(Event(Unit))
    }

    fun requestCategory(categoryId: Int) {
        categoryIDRequest.setValue(categoryId)
    }

    fun requestSearch(userID: Int = 20, categoryID: Int) {
        // userID defaults to 20, so callers may pass only categoryID by name.
        startRequest.setValue(KeywordHistoryRequest(userID, categoryID))
    }

    fun selectTabIndex(position: Int) {
        indexRequest.setValue(position)
    }

    fun setInitialized(isInit: Boolean) {
        isInitialized = isInit
    }

    fun clearHistory() {
        historyRemove.setValue(Event(Unit))
    }

    fun selectHistory(historyData: HistoryData) {
        historySelect.setValue(Event(historyData))
    }

    fun getIsInitialized(): Boolean = isInitialized

    companion object
}
