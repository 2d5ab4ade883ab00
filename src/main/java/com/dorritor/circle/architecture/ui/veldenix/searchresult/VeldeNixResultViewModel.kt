/*
 * Holds state shared by the visual search result screens as LiveData that one part of the UI sets
 * and another observes: the gender filter, point clicks, tab changes, result count, scrolling, and
 * delete or undo requests. Un-delete results come from a use case through switchMap, and the
 * first-open flag comes from another use case. The selected point index and the results list are
 * plain fields that are read directly rather than observed.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.usecases.search.UnDeleteOutFitUseCase
import com.dorritor.circle.architecture.domain.usecases.veldenix.FirstOpenVeldeNixResultUseCase
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.ItemSearchResult
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse

import javax.inject.Inject

class VeldeNixResultViewModel @Inject constructor(
    private val unDeleteUseCase: UnDeleteOutFitUseCase,
    private val firstOpenVeldeNixResultUseCase: FirstOpenVeldeNixResultUseCase
) :
    ViewModel() {

    /**
     * Fixes the option order for the gender spinner, and SpinnerAdapter labels each entry by its
     * value.
     */
    val filterSpinnerList =
        arrayListOf<Gender>(Gender.ALL, Gender.WOMEN, Gender.MEN, Gender.KIDS, Gender.BABY)

    private val _unDeleteOutFit = MutableLiveData<Int>()
    val unDeleteOutFit: LiveData<Resource<OutfitDeleteResponse>> =
        _unDeleteOutFit.switchMap {
            unDeleteUseCase(it)
        }
    fun unDeleteOutFit(id:Int){
        _unDeleteOutFit.value = id
    }
    val canScrollRecycleView = MutableLiveData<Boolean>()
    fun setCanScrollRecycleView(canScroll:Boolean){
        canScrollRecycleView.value = canScroll
    }
    /**
     * The use case is called once at construction, so every observer shares the same LiveData.
     */
    private val _firstOpenVeldeNix =
        firstOpenVeldeNixResultUseCase(Unit)
    val isFirstOpenVeldeNixResult =
       _firstOpenVeldeNix

    private val _filter = MutableLiveData<Int>()
    val filter = _filter

    fun filterByGender(value: Int) {
        filter.value = value
    }

    /**
     * The value -1 means no point is selected until savePointSelectedIndex runs.
     */
    private var _pointSelectedIndex = -1
    val pointSelectedIndex
        get() = _pointSelectedIndex

    fun savePointSelectedIndex(_pointSelectedIndex: Int) {
        this._pointSelectedIndex = _pointSelectedIndex
    }

    private val _itemPointClicked = MutableLiveData<Int>()
    val itemPointClicked
        get() = _itemPointClicked

    fun itemPointClicked(pointSelectedIndex: Int) {
        _itemPointClicked.value = pointSelectedIndex
    }

    private var _results: List<List<ItemSearchResult>> = arrayListOf()
    val results: List<List<ItemSearchResult>>
        get() = _results


    private val _loadListItemSearchResult = MutableLiveData<Int>()
    val loadListItemSearchResult
        get() = _loadListItemSearchResult

    fun loadListItemSearchResult(_loadListItemSearchResult: Int) {
        this._loadListItemSearchResult.value = _loadListItemSearchResult
    }

    private val _searchResultCount=MutableLiveData<Int>()
     val searchResultCount
        get() = _searchResultCount

    fun searchResultCount(count: Int) {
        _searchResultCount.value = count
    }


    private val _unDoDelete= MutableLiveData<Boolean>()
     val unDoDelete
        get() = _unDoDelete

    fun unDoDelete() {
        // setValue notifies observers even when the value is already true, so every call is
        // delivered.
        _unDoDelete.value = true
    }

    private val _deleteOutFit= MutableLiveData<Int>()
    val deleteOutFit
        get() = _deleteOutFit
    fun deleteOutFit(id: Int) {
        _deleteOutFit.value = id
    }

    private val _tabChange = MutableLiveData<Int>()
    val tabChange
        get() = _tabChange

    fun tabChange(position: Int) {
        _tabChange.value = position
    }

    private val _contentScrolled = MutableLiveData<Event<Unit>>()
    val contentScrolled get() = _contentScrolled
    fun contentScrolled() {
        // A new Event on each call makes every scroll a separate emission.
        _contentScrolled.value = Event(Unit)
    }
}
