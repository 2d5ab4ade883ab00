/*
 * Turns page numbers into collection fetches and republishes the outcome as a resource for the
 * tab. loadPage stores its loading flag and pushes a PageRequest into pageRequests. switchMap runs
 * the use case for that request, and the observer registered in init copies loading and error
 * states into resultLiveData. On success it records the paging fields, maps each entry to an
 * ItemBusinessModel, and then replaces or appends the list according to currentPage.
 */
package app.saves

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.follow.GetTipsUseCase
import app.follow.PageRequest
import app.profile.model.BaseItemCardViewModel
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.search.item.ItemBusinessModel
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import app.viewmodel.PinController

/**
 * ViewModel for the collections tab.
 * Handles fetching and paging of collections.
 */
class CollectionsViewModel(
    private val getEcCollectionsUseCase: GetTipsUseCase,
    itemDataSyncDelegate: PinController,
    itemCardDelegate: ItemCardDelegate,
) : BaseItemCardViewModel(itemDataSyncDelegate, itemCardDelegate) {

    /**
     * Holds the most recently requested page, and every value set here starts a new fetch through
     * collectionPages.
     */
    private val pageRequests = MutableLiveData<PageRequest>()

    /**
     * Only the LiveData from the newest request is observed, so results from a superseded request
     * stop reaching the observer.
     */
    private val collectionPages = pageRequests.switchMap {
        getEcCollectionsUseCase.execute(it)
    }

    init {
        resultLiveData.addSource(collectionPages) { when (it) {
            is Loading -> resultLiveData.value = Resource.loading()
            is Error -> resultLiveData.value = Resource.error(it.throwable)
            is Success -> {
                updating = it.data.nextPageFlag
                position = it.data.totalCount
                // Every entry gets isStar and isSoldOut fixed to false, and sourceImageUrl fills
                // both imageUrl and value.
                val items = it.data.items.mapIndexed { index, item ->
                    ItemBusinessModel(
                        imName = item.imName,
                        idPfItem = item.idPfItem,
                        brandName = item.brandName,
                        imageUrl = item.sourceImageUrl,
                        isStar = false,
                        name = item.productName,
                        value = item.sourceImageUrl,
                        isSoldOut = false,
                    )
                }

                // 1: first page, 2: next page
                when (currentPage) {
                    // First page: the list is replaced and enabled, set by loadPage from
                    // isLoading, is cleared.
                    1 -> {
                        setItems(items)
                        enabled = false
                    }

                    // Any currentPage other than 1 or 2 leaves the list untouched, although
                    // updating and position were already overwritten above.
                    2 -> {
                        appendItems(items)
                    }
                }
            }
        }
        }
    }

    /**
     * Load a page of collections.
     * @param isLoading Whether to show loading state
     * @param page The page number to load
     */
    fun loadPage(isLoading: Boolean = false, page: Int = 1) {
        enabled = isLoading
        requestPage(page)
    }

    private fun requestPage(page: Int) {
        // LiveData does not skip equal values, so asking for the same page twice calls the use
        // case again.
        pageRequests.value = PageRequest(page)
    }
}
