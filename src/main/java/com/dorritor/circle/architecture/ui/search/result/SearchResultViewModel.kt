/*
 * Base ViewModel for search-result screens that publishes UI events for pagination, sorting setup,
 * filtering, color filtering and reset, chosen sorting, and clicks on the search bar and post-now
 * button. Each stream pairs a private MutableLiveData with a read-only LiveData the view observes.
 * Subclasses post to six of them through the protected getters and implement query setup, paging,
 * sorting and scroll handling, while the two click streams are emitted only by this class.
 */
package com.dorritor.circle.architecture.ui.search.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.ui.match.ColorPickerModel
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchSorting

abstract class SearchResultViewModel : ViewModel() {

    private val getPaginationFlagAction = MutableLiveData<Event<Boolean>>()
    val hasNextPage: LiveData<Event<Boolean>> = getPaginationFlagAction

    /**
     * Each emission carries the sorting options together with an Int in one Pair.
     */
    private val setUpSortingAction = MutableLiveData<Event<Pair<Array<SearchSorting>, Int>>>()
    val setUpSorting: LiveData<Event<Pair<Array<SearchSorting>, Int>>> = setUpSortingAction

    private val filterAction = MutableLiveData<Event<Int>>()
    val filtered: LiveData<Event<Int>> = filterAction

    private val colorAction =
        MutableLiveData<Event<Pair<ColorPickerModel, ColorPickerModel>>>()
    val colorFiltered: LiveData<Event<Pair<ColorPickerModel, ColorPickerModel>>> = colorAction

    private val resetColorAction =
        MutableLiveData<Event<Unit>>()
    val colorReset: LiveData<Event<Unit>> = resetColorAction

    private val sortAction = MutableLiveData<Event<SearchSorting>>()
    val sorted: LiveData<Event<SearchSorting>> = sortAction

    private val _searchBarClickAction = MutableLiveData<Event<Unit>>()
    val searchBarClicked: LiveData<Event<Unit>> = _searchBarClickAction

    private val _postNowClickAction = MutableLiveData<Event<Unit>>()
    val postNowClicked: LiveData<Event<Unit>> = _postNowClickAction

    /**
     * These getters are the only write path for subclasses; outside code sees only the LiveData
     * fields.
     */
    protected fun getGetPaginationFlagAction(): MutableLiveData<Event<Boolean>> {
        return getPaginationFlagAction
    }

    protected fun getSetUpSortingAction(): MutableLiveData<Event<Pair<Array<SearchSorting>, Int>>> {
        return setUpSortingAction
    }

    protected fun getFilterAction(): MutableLiveData<Event<Int>> {
        return filterAction
    }

    protected fun getColorAction(): MutableLiveData<Event<Pair<ColorPickerModel, ColorPickerModel>>> {
        return colorAction
    }

    protected fun getResetColorAction(): MutableLiveData<Event<Unit>> {
        return resetColorAction
    }

    protected fun getSortAction(): MutableLiveData<Event<SearchSorting>> {
        return sortAction
    }

    /**
     * All three parameters are nullable, so each implementation decides how a missing keyword,
     * category or launch flag is treated.
     */
    abstract fun initQuery(keyword: String?, searchCategory: Int?, isFirstLaunch: Boolean?)

    abstract fun fetchData(page: Int)

    fun onSearchBarClicked() {
        // LiveData.setValue must run on the main thread, so call these click handlers only from UI
        // callbacks.
        _searchBarClickAction.setValue(Event(Unit))
    }

    fun onPostNowClicked() {
        _postNowClickAction.setValue(Event(Unit))
    }

    abstract fun onSortingClicked()

    abstract fun onSortingApplied(searchSorting: SearchSorting)

    abstract fun handleContentInteraction(
        recyclerView: RecyclerView,
        analyticsHelper: AnalyticsHelper,
    )
}
