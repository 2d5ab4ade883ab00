/*
 * Turns paged collection requests into a list of item cards held in the inherited itemsResource.
 * loadPage stores the refresh flag and pushes a page request, and switchMap runs the use case for
 * that request. The init block copies loading and error states onto itemsResource. On success it
 * updates the paging fields, converts each item into a card with the saved flag off, and uses
 * itemCardRefreshStatus to replace or extend the list.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.saves

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel as ItemSearchResultModel
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate as ItemDataSync
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess
import com.dorritor.circle.architecture.ui.user.profile.info.BaseUserItemViewModel
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.EcCollectionsRequest
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetEcCollectionsUseCase

class EcWishListViewModel(
    val getEcCollectionsUseCase: GetEcCollectionsUseCase,
    itemDataSyncDelegate: ItemDataSync,
    itemCardDelegate: ItemCardDelegate,
) : BaseUserItemViewModel(itemDataSyncDelegate, itemCardDelegate) {

    private val requestTrigger = MutableLiveData<EcCollectionsRequest>()
    /**
     * Each new value on requestTrigger calls the use case again, and switchMap drops the previous
     * call's LiveData, so only the latest request's results reach the source below.
     */
    private val collections =
        requestTrigger.switchMap { getEcCollectionsUseCase(it) }

    init {
        itemsResource.addSource(collections) {
            when (it) {
                is ResourceLoading -> itemsResource.value = Resource.loading()
                is ResourceError -> itemsResource.value =
                    Resource.error(it.throwable)
                is ResourceSuccess -> {
                    // The paging fields change on every success, even when itemCardRefreshStatus
                    // is neither 1 nor 2 and the mapped items are then discarded; the !! throws if
                    // a success carries null data.
                    hasNextPage = it.data!!.nextPageFlag
                    totalCount = it.data!!.totalCount

                    val items = it.data!!.items.mapIndexed { _, item ->
                        ItemSearchResultModel(
                            item.imName,
                            item.idPfItem,
                            item.brandName,
                            item.sourceImageUrl,
                            0L,
                            false,
                            item.productName,
                            item.sourceImageUrl,
                            false
                        )
                    }
                    // Mode 1 replaces the list, mode 2 appends to it
                    when (itemCardRefreshStatus) {
                        1 -> {
                            updateItems(items)
                            // initially is cleared only after a full replace, and the next
                            // loadPage call sets it again.
                            initially = false
                        }
                        2 -> addAllItems(items)
                    }
                }
            }
        }
    }

    private fun setPageState(page: Int) {
        requestTrigger.value = EcCollectionsRequest(page)
    }

    /**
     * With the defaults this requests page 1 without refresh; asking for the same page again still
     * reloads, because each call sets a new request object.
     */
    fun loadPage(refreshable: Boolean = false, page: Int = 1) {
        initially = refreshable
        setPageState(page)
    }
}
