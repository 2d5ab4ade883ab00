/*
 * Holds the sort option the user last picked; selectSorting sets it and observers of sorting
 * receive it.
 */
package app.search2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchSorting

class SearchSortingViewModel : ViewModel() {

    private val sortingSelection = MutableLiveData<SearchSorting>()
    val sorting: MutableLiveData<SearchSorting> = sortingSelection

    /**
     * setValue must run on the main thread and notifies observers even when the same option is
     * chosen again.
     */
    fun selectSorting(searchSorting: SearchSorting) {
        sortingSelection.setValue(searchSorting)
    }
}
