package app.search2

import androidx.lifecycle.E_2
import androidx.lifecycle.e0_2
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchSorting

/**
 * Relays the sorting chosen in a SearchSortingItem to observers of sorting.
 */
class SearchSortingViewModel : e0_2() {

    private val sortingSelection = E_2<SearchSorting>()
    /**
     * Exposed with the same type as sortingSelection, so observers can also push values into it.
     */
    val sorting: E_2<SearchSorting> = sortingSelection

    fun selectSorting(searchSorting: SearchSorting) {
        sortingSelection.o(searchSorting)
    }
}
