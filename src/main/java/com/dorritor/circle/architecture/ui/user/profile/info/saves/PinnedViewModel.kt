/*
 * Loads a user's saved items page by page and exposes them as item cards through getItems.
 * requestRefresh stores the refresh flag and posts a page request, and switchMap runs the use case
 * for it. The init block copies loading and error states onto itemsResource. A success updates
 * endReached, loadedCount and pageOffset, converts saved items into cards with the saved flag on,
 * then replaces or appends them according to mode, which callers set with setMode. Any exception
 * raised while handling a result becomes an error resource.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.saves

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel as ItemSearchResultModel
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate as ItemDataSync
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetUserSaveItemsUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.SavedItemRequest as UserSaveItemsRequest

class PinnedViewModel(
    private val getUserSaveItemsUseCase: GetUserSaveItemsUseCase,
    private val itemDataSyncDelegate: ItemDataSync,
    private val itemCardDelegate: ItemCardDelegate,
) : ViewModel(), ItemDataSync by itemDataSyncDelegate, ItemCardDelegate by itemCardDelegate {

    /**
     * Mode 1 replaces the card list and mode 2 appends to it; any other value drops the fetched
     * items but still updates the paging state.
     */
    private var mode = 1
    /**
     * Starts true and is cleared by the first successful replace in mode 1.
     */
    private var refreshable: Boolean = true
    private var loadedCount: Int = 0
    private var pageOffset: Int = 0
    private var endReached: Boolean = false
    private val pageRequest = MutableLiveData<UserSaveItemsRequest>()
    private val pageResult =
        pageRequest.switchMap { getUserSaveItemsUseCase(it) }
    /**
     * Read-only view of itemsResource handed out by getItems, so callers cannot set values through
     * it.
     */
    private val items: LiveData<Resource<List<ItemSearchResultModel>>> = itemsResource

    fun isEndReached(): Boolean = endReached
    fun isRefreshable(): Boolean = refreshable
    fun getLoadedCount(): Int = loadedCount
    fun getMode(): Int = mode
    fun getItems(): LiveData<Resource<List<ItemSearchResultModel>>> = items
    fun getPageOffset() = pageOffset

    init {
        itemsResource.addSource(pageResult) {
            // A success with null data throws on the !! below; the catch turns that and any other
            // exception into an error resource built from the exception's message and cause.
            try {
                when (it) {
                    is ResourceLoading -> itemsResource.value = Resource.loading()
                    is ResourceError -> itemsResource.value =
                        Resource.error(it.throwable)
                    is ResourceSuccess -> {
                        val data = it.data!!
                        // A null list clears the cards and returns early, so endReached,
                        // loadedCount and pageOffset keep their previous values.
                        if (data.savedItems == null) {
                            updateItems(listOf())
                            return@addSource
                        }
                        setEndReached(!data.nextPageFlag)
                        // loadedCount accumulates across pages: 20 already loaded plus a
                        // resultCount of 10 gives 30.
                        setLoadedCount(getLoadedCount() + data.resultCount)
                        // pageOffset takes the response's totalCount as it is and replaces the
                        // prior value rather than adding to it.
                        setPageOffset(data.totalCount)
                        data.savedItems?.let { similarItems ->
                            val items = similarItems.mapIndexed { _, item ->
                                ItemSearchResultModel(
                                    item.imName,
                                    item.idPfItem,
                                    item.brandName,
                                    item.sourceImageUrl,
                                    0L,
                                    true,
                                    item.productName,
                                    item.sourceImageUrl,
                                    false
                                )
                            }
                            // Mode 1 replaces the list, mode 2 appends to it
                            when (getMode()) {
                                // Only mode 1 clears refreshable; appended pages leave it
                                // unchanged.
                                1 -> {
                                    updateItems(items)
                                    setRefreshable(false)
                                }
                                2 -> addAllItems(items)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                itemsResource.value =
                    Resource.error(Throwable(e.message, e.cause))
            }
        }
    }

    /**
     * Stores refreshable, then posts a request for offset, which defaults to 1; loadedCount is not
     * reset here, so it keeps growing unless setLoadedCount is called.
     */
    fun requestRefresh(refreshable: Boolean = false, offset: Int = 1) {
        setRefreshable(refreshable)
        requestPage(offset)
    }

    private fun requestPage(offset: Int) {
        pageRequest.value = UserSaveItemsRequest(offset)
    }

    fun setEndReached(value: Boolean) {
        endReached = value
    }

    fun setRefreshable(value: Boolean) {
        refreshable = value
    }

    fun setLoadedCount(value: Int) {
        loadedCount = value
    }

    fun setMode(value: Int) {
        mode = value
    }

    /**
     * Also overwritten on every success with a non-null item list.
     */
    fun setPageOffset(value: Int) {
        pageOffset = value
    }

    companion object
}
