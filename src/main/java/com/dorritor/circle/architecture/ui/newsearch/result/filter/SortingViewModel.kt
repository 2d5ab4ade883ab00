/*
 * Passes the sorting option tapped in a dialog row to whoever observes sortingItemClickEvent. The
 * public property is the same MutableLiveData instance, and, as with any LiveData, a new observer
 * gets the last tap again.
 */
package com.dorritor.circle.architecture.ui.newsearch.result.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchSorting
import javax.inject.Inject

class SortingViewModel @Inject constructor() : ViewModel() {
    private val _sortingItemClickEvent = MutableLiveData<SearchSorting>()
    val sortingItemClickEvent: MutableLiveData<SearchSorting> = _sortingItemClickEvent

    fun sortingItemClickEvent(searchSorting: SearchSorting) {
        _sortingItemClickEvent.value = searchSorting
    }
}
