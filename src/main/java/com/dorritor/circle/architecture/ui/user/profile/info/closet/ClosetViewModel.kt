package com.dorritor.circle.architecture.ui.user.profile.info.closet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import app.di.factory.DeleteMyClosetUseCase
import deletecloset.MatchItIdsRequest

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.data.source.remote.response.GetMyClosetItemResponse

import kotlin.Pair

import sync.ItemDataSync
import com.dorritor.circle.architecture.data.share.UpdateClosetSyncDelegate

import com.dorritor.circle.architecture.domain.usecases.search.GetMyClosetUseCase
import getcloset.PagingRequest

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess

import app.itemedit.UpdateStatus

import viewmodel.BaseItemListViewModel

import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import itemcard.ItemSearchResultModel

class ClosetViewModel(
    private val getMyClosetUseCase: GetMyClosetUseCase,
    private val removeClosetUseCase: DeleteMyClosetUseCase,
    itemDataSyncDelegate: ItemDataSync,
    itemCardDelegate: ItemCardDelegate,
    updateClosetSyncDelegate: UpdateClosetSyncDelegate,
    private val preferenceStorage: SharedPreferenceStorage
) :
    BaseItemListViewModel(itemDataSyncDelegate, itemCardDelegate), UpdateClosetSyncDelegate by updateClosetSyncDelegate {
    private val pageRequest: MutableLiveData<PagingRequest> = MutableLiveData()

    /***
     * Prepares logic for getting closet
     */
    private val closetResult: LiveData<Resource<GetMyClosetItemResponse>> =
        pageRequest.switchMap { getMyClosetUseCase.execute(it) }

    /***
     * Toggles selection mode of the closet items
     */
    private val loadingSignal = MutableLiveData<Boolean>()
    val loadingState = loadingSignal

    /***
     * Toggles the checked state of a single item
     */
    private val itemUpdate = MutableLiveData<ItemSearchResultModel>()
    val itemUpdates = itemUpdate

    fun updateItem(item: ItemSearchResultModel) {
        itemUpdate.n(item)
    }

    fun setLoading(boolean: Boolean) {
        loadingSignal.n(boolean)
    }

    /***
     * Prepares logic for click select all button
     */
    private val selectAllSignal = MutableLiveData<Boolean>()
    val selectAllState = selectAllSignal

    /***
     * Prepares logic for submit selected items button
     */
    private val selectionSignal = MutableLiveData<MatchItIdsRequest>()

    val deleteResult: LiveData<Resource<Boolean>> =
        selectionSignal.switchMap { removeClosetUseCase.execute(it) }

    val toastSignal = MutableLiveData<Event<Pair<String, String>>>()
    val toastResult = toastSignal
    fun setSelectAll(boolean: Boolean) {
        selectAllSignal.n(boolean)
    }

    private val deleteSignal = MutableLiveData<Event<Unit>>()
    val deleteSignals = deleteSignal
    fun requestDelete() {
        deleteSignal.n(Event(Unit))
    }

    val selectedIds = mutableListOf<Int>()

    private var editMode = false
    fun setEditMode(boolean: Boolean) {
        editMode = boolean
    }

    fun isEditMode() = editMode

    private var selectAllEnabled = false
    fun isSelectAllEnabled() = selectAllEnabled
    fun setSelectAllEnabled(boolean: Boolean) {
        selectAllEnabled = boolean
    }

    private var pendingRefresh = false
    val isPendingRefresh: Boolean
        get() = pendingRefresh

    fun setPendingRefresh(boolean: Boolean) {
        pendingRefresh = boolean
    }

    private val itemsResult: MediatorLiveData<MutableList<ItemSearchResultModel>> =
        MediatorLiveData()
    val items = itemsResult

    val closetState: LiveData<UpdateStatus> = updateClosetSync

    private val clearSignal = MutableLiveData<Event<Unit>>()
    val clearSignals = clearSignal

    fun requestClearSelection() {
        clearSignal.n(Event(Unit))
    }

    /**
     * isDefault true unchecks every item and false checks every item; the backing list is cleared
     * and refilled in place, so anyone holding it sees the change.
     */
    private fun copyItemsWithSelection(isDefault: Boolean): MutableList<ItemSearchResultModel> {
        val list = itemList()
        val copies = list.map { item ->
            item.copy(isChecked = !isDefault).apply {
                idMyCloset = item.idMyCloset
                itemDetail = item.itemDetail
            }
        }
        list.apply {
            clear()
            addAll(copies)
        }
        return list
    }

    /**
     * Rebuilds every item with the new selection mode and refills the same backing list; leaving
     * selection mode also unchecks everything so no stale choice survives the next entry.
     */
    fun updateSelectionMode(isSelectionMode: Boolean): MutableList<ItemSearchResultModel> {
        val list = itemList()
        val copies = list.map { item ->
            // Leaving selection mode also unchecks every item
            if (isSelectionMode) {
                item.copy(isSelectionMode = true)
            } else {
                item.copy(isSelectionMode = false, isChecked = false)
            }.apply {
                idMyCloset = item.idMyCloset
                itemDetail = item.itemDetail
            }
        }
        list.clear()
        list.addAll(copies)
        return list
    }

    private val refreshSignal = MutableLiveData<Event<Unit>>()
    val refreshSignals = refreshSignal


    /**
     * Page 1 with isAddList false starts a fresh list; a later page with isAddList true is added
     * to the end when the result arrives.
     */
    fun loadPage(isAddList: Boolean = false, fromPage: Int = 1) {
        setLoadMore(isAddList)
        requestPage(fromPage)
    }

    private fun requestPage(pageIndex: Int) = pageRequest.n(PagingRequest(pageIndex))

    /**
     * Collects the checked items into selectedIds before the delete request fires; the toast gets
     * comma-joined itemIds and brand plus item names, e.g. items 12 and 40 give "12,40".
     */
    fun submitSelectedItems() {
        selectedIds.clear()
        val names = mutableListOf<String>()
        val itemIds = mutableListOf<Int>()
        itemList().map {
            if (it.isChecked) {
                selectedIds.add(it.idMyCloset)
                itemIds.add(it.itemId)
                names.add(it.brandName + it.itemName)
            }
        }
        val ids = itemIds.joinToString(",")
        val texts = names.joinToString(",")
        toastSignal.n(Event(Pair(ids, texts)))
        // The request holds selectedIds itself, and the delete handler below clears that list
        // after removing rows, so the request must not be read after that clear.
        selectionSignal.n(MatchItIdsRequest(selectedIds))
    }

    init {
        loadStatus().addSource(closetResult) { resource ->
            when (resource) {
                is ResourceLoading -> {
                    loadStatus().n(Resource.loading())
                }
                is ResourceError -> {
                    loadStatus().n(Resource.error(resource.error))
                }
                is ResourceSuccess -> {
                    // Paging flags are stored before the items change, so a load-more check made
                    // during the update already sees the new total and next-page state.
                    setHasNextPage(resource.data.isNextPageFlg)
                    setTotalCount(resource.data.totalCount)
                    val newWords = resource.data.items.map {
                        ItemSearchResultModel(
                            brand = it.imName,
                            itemId = it.idPfItem,
                            brandName = it.brandName,
                            imName = it.imageUrl,
                            isMatchIt = false,
                            itemName = it.itemName,
                            imageUrl = it.imageUrl,
                            isFromRecommendationSuggestedItems = false,
                            isSelectionMode = isEditMode(),
                            isChecked = false
                        ).apply {
                            idMyCloset = it.idMyCloset
                            itemDetail =
                                MatchItItemDetail(
                                    it.idPfItem,
                                    it.imageUrl,
                                    it.brandName,
                                    it.itemName,
                                    size_name = it.sizeName,
                                    color_name = it.colorName,
                                    color_chip = it.colorChip,
                                    color_code = it.colorCode,
                                    sizes = it.sizes,
                                    im_name = it.imName,
                                    closet_type = it.closetType,
                                    item_name = it.itemName,
                                    manual_color_code = it.manual_color_code,
                                    gender = it.gender,
                                    categories = it.categories
                                )
                        }
                    }
                    // 1 replaces the list, 2 appends to it
                    when (loadType()) {
                        1 -> {
                            setItems(newWords)
                            setLoadMore(false)
                        }
                        2 -> {
                            appendItems(newWords)
                        }
                        else -> Unit
                    }
                }
            }
        }
        items.addSource(itemUpdates) { item ->
            val list = itemList()
            // Matching uses idMyCloset, not itemId, so two closet entries for the same product are
            // toggled separately; an id not in the list is ignored.
            val index = list.indexOfFirst { it.idMyCloset == item.idMyCloset }
            if (index == -1) return@addSource
            // The toggle flips the checked state of the item that was passed in, not of the stored
            // copy, so callers must pass the state the user saw before tapping.
            val updated = list[index].copy(isChecked = !item.isChecked).apply {
                // copy only carries constructor fields, so idMyCloset and itemDetail are set again
                // by hand, or the copy would lose them.
                idMyCloset = list[index].idMyCloset
                itemDetail = list[index].itemDetail
            }
            list.removeAt(index)
            list.add(index, updated)
            itemsResult.n(list)
            refreshSignal.n(Event(Unit))
        }
        items.addSource(selectAllState) { select ->
            itemsResult.n(copyItemsWithSelection(select))
            refreshSignal.n(Event(Unit))
        }
        // Entering selection mode forces a redraw; leaving it only posts the reset list without a
        // refresh event.
        items.addSource(loadingState) {
            itemsResult.n(updateSelectionMode(it))
            if (it) {
                refreshSignal.n(Event(Unit))
            }
        }
        // Removes each row whose idMyCloset was submitted and ignores ids no longer present; with
        // an empty list nothing changes and selectedIds is kept.
        items.addSource(deleteSignals) {
            val list = itemList()
            if (list.isEmpty()) return@addSource
            // Each index is looked up again after the previous removal, so the shifting positions
            // never remove the wrong row.
            selectedIds.map { id ->
                val index = list.indexOfFirst { id == it.idMyCloset }
                if (index != -1) {
                    list.removeAt(index)
                }
            }
            selectedIds.clear()
            itemsResult.n(list)
        }
    }
}
