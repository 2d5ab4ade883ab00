/*
 * Fetches saved items page by page and publishes them as a resource, while pin and item-card
 * behaviour is delegated to the constructor arguments. load stores the loading flag and sets a
 * SimilarPageRequest, and switchMap runs the use case for it. The observer in init copies loading
 * and error states into resultLiveData. On success it updates the paging counters and maps the
 * items, then replaces or appends them depending on loadMode. Because loadMode is never reset,
 * setLoadMode(2) must be called before a later page is loaded if it is to be appended.
 */
package app.saves

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.follow.GetOwnerOutfitsUseCase
import app.follow.SimilarPageRequest
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.search.item.ItemBusinessModel
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import app.viewmodel.PinController

/**
 * ViewModel for Similar Items Fragment.
 * Manages state and pagination for similar items in the saves module.
 * Delegates pin sync and item card handling to the given delegates.
 */
class SimilarItemsViewModel(
    private val getUserSaveItemsUseCase: GetOwnerOutfitsUseCase,
    itemDataSyncDelegate: PinController,
    itemCardDelegate: ItemCardDelegate,
) : ViewModel(), PinController by itemDataSyncDelegate, ItemCardDelegate by itemCardDelegate {

    /**
     * The constants are private, so callers pass the raw values 1 (replace) or 2 (append) to
     * setLoadMode.
     */
    companion object {
        private const val PAGE_FIRST_ITEMS = 1
        private const val PAGE_NEXT_ITEMS = 2
    }

    private var loadMode: Int = PAGE_FIRST_ITEMS
    /**
     * Copied from the last successful page's nextPageFlag and read through isGap.
     */
    private var hasNext: Boolean = false
    /**
     * Stays true until a successful page in replace mode clears it, and pages in append mode leave
     * it as it is.
     */
    private var isLoading = true
    private var last: Int = 0
    /**
     * Running sum of resultCount across successes: after setAggregate(0), pages with 20 and 15
     * results give 35.
     */
    private var aggregate: Int = 0
    private val requestLiveData = MutableLiveData<SimilarPageRequest>()
    private val result = requestLiveData.switchMap {
        getUserSaveItemsUseCase.execute(it)
    }

    val isGap: Boolean
        get() = hasNext

    val isLoadingMore: Boolean
        get() = isLoading

    val aggregatedItemCount: Int
        get() = aggregate

    /**
     * Typed as LiveData<*>, so observers have to cast the values they receive.
     */
    val itemsResult: LiveData<*> = resultLiveData

    val next: Int
        get() = last

    fun load(isLoading: Boolean = false, page: Int = PAGE_FIRST_ITEMS) {
        this.isLoading = isLoading
        requestPage(page = page)
    }

    private fun requestPage(page: Int) {
        requestLiveData.value = SimilarPageRequest(page = page)
    }

    /**
     * Overwrites the running total, for example to reset it before reloading from the first page.
     */
    fun setAggregate(count: Int) {
        aggregate = count
    }

    fun setLoadMode(value: Int) {
        loadMode = value
    }

    init {
        resultLiveData.addSource(result) {
            try {
                when (it) {
                    is Loading -> {
                        resultLiveData.value = Resource.loading()
                    }

                    is Error -> {
                        resultLiveData.value = Resource.error(it.throwable)
                    }

                    is Success -> {
                        // A null list publishes an empty one and returns early, so hasNext,
                        // aggregate and last keep their previous values.
                        if (it.data.savedItems == null) {
                            setItems(emptyList())
                            return@addSource
                        }
                        hasNext = it.data.nextPageFlag
                        aggregate += it.data.resultCount
                        last = it.data.totalCount
                        // Each saved item is mapped with isStar true and isSoldOut false, and
                        // sourceImageUrl fills both imageUrl and value.
                        val model = it.data.savedItems?.mapIndexed { index, item ->
                            ItemBusinessModel(
                                imName = item.imName,
                                idPfItem = item.idPfItem,
                                brandName = item.brandName,
                                imageUrl = item.sourceImageUrl,
                                value = item.sourceImageUrl,
                                isStar = true,
                                name = item.productName,
                                isSoldOut = false,
                            )
                        }

                        // Update items list based on current page
                        model?.let { newItems ->
                            when (loadMode) {
                                PAGE_FIRST_ITEMS -> {
                                    // For first page, replace all items and clear loading state
                                    setItems(newItems)
                                    isLoading = false
                                }

                                // Any loadMode other than these two drops the mapped items,
                                // although the counters were already updated above.
                                PAGE_NEXT_ITEMS -> {
                                    appendItems(newItems)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while mapping or updating becomes an error resource carrying the
                // original exception.
                resultLiveData.value = Resource.error(e)
            }
        }
    }
}
