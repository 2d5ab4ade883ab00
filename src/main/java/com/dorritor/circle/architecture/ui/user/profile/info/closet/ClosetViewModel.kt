/*
 * Holds the closet list screen's state: page requests run the closet use case, and each successful
 * page is mapped to item card models that then replace or extend the item card delegate's cached
 * list. Selection lives in that same mutable cached list. The single-item toggle, select-all,
 * selection-mode and delete signals each rewrite its entries in place and push it through items,
 * most of them also emitting a refresh event. Deleting takes two calls in order:
 * submitSelectedItems collects the checked items into selectedIds and sends the toast payload and
 * delete request, then requestDelete removes those ids from the list. Edit mode, select-all and
 * pending refresh are plain flags the view reads and writes.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.closet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.domain.usecases.item.DeleteMyClosetUseCase
import com.dorritor.circle.architecture.domain.usecases.item.DeleteMyClosetRequest

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.data.source.remote.response.GetMyClosetItemResponse

import kotlin.Pair

import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate
import com.dorritor.circle.architecture.data.share.UpdateClosetSyncDelegate

import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetMyClosetUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.MyClosetRequest

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess

import com.dorritor.circle.architecture.ui.match.edit.UpdateStatus

import com.dorritor.circle.architecture.ui.user.profile.info.BaseUserItemViewModel

import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel

/**
 * closetState is the updateCloset stream of the injected UpdateClosetSyncDelegate, which this
 * class implements by delegation.
 */
class ClosetViewModel(
    private val getMyClosetUseCase: GetMyClosetUseCase,
    private val removeClosetUseCase: DeleteMyClosetUseCase,
    itemDataSyncDelegate: ItemDataSyncDelegate,
    itemCardDelegate: ItemCardDelegate,
    updateClosetSyncDelegate: UpdateClosetSyncDelegate,
    private val preferenceStorage: SharedPreferenceStorage
) :
    BaseUserItemViewModel(itemDataSyncDelegate, itemCardDelegate), UpdateClosetSyncDelegate by updateClosetSyncDelegate {
    /**
     * Every new request starts a new use-case call, and switchMap stops following the previous
     * call's LiveData.
     */
    private val pageRequest: MutableLiveData<MyClosetRequest> = MutableLiveData()

    /***
     * Prepares logic for getting closet
     */
    private val closetResult: LiveData<Resource<GetMyClosetItemResponse>> =
        pageRequest.switchMap { getMyClosetUseCase(it) }

    /***
     * Toggles selection mode of the closet items
     */
    private val loadingSignal = MutableLiveData<Boolean>()
    /**
     * Values here switch selection mode: the items source below passes them to
     * updateSelectionMode.
     */
    val loadingState = loadingSignal

    /***
     * Toggles the checked state of a single item
     */
    private val itemUpdate = MutableLiveData<ItemBusinessModel>()
    /**
     * Exposed as the same MutableLiveData, so callers can also set it directly.
     */
    val itemUpdates = itemUpdate

    /**
     * The passed item's isSelect is its state before the toggle, and the items source stores the
     * negation of it.
     */
    fun updateItem(item: ItemBusinessModel) {
        itemUpdate.setValue(item)
    }

    fun setLoading(boolean: Boolean) {
        loadingSignal.setValue(boolean)
    }

    /***
     * Prepares logic for click select all button
     */
    private val selectAllSignal = MutableLiveData<Boolean>()
    val selectAllState = selectAllSignal

    /***
     * Prepares logic for submit selected items button
     */
    private val selectionSignal = MutableLiveData<DeleteMyClosetRequest>()

    /**
     * The delete use case only runs while deleteResult has an active observer, and each new
     * request replaces the previous one.
     */
    val deleteResult: LiveData<Resource<Boolean>> =
        selectionSignal.switchMap { removeClosetUseCase(it) }

    /**
     * Carries the comma-joined idPfItem values and the comma-joined names of the items being
     * deleted.
     */
    val toastSignal = MutableLiveData<Event<Pair<String, String>>>()
    val toastResult = toastSignal
    fun setSelectAll(boolean: Boolean) {
        selectAllSignal.setValue(boolean)
    }

    private val deleteSignal = MutableLiveData<Event<Unit>>()
    val deleteSignals = deleteSignal
    /**
     * Must follow submitSelectedItems, because the delete source removes whatever selectedIds
     * holds when this fires.
     */
    fun requestDelete() {
        deleteSignal.setValue(Event(Unit))
    }

    /**
     * Holds the itemId values of the checked items: submitSelectedItems fills it and the delete
     * source empties it.
     */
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

    /**
     * Each emission is the same cached list instance, so observers get one reference whose
     * contents keep changing.
     */
    private val itemsResult: MediatorLiveData<MutableList<ItemBusinessModel>> =
        MediatorLiveData()
    val items = itemsResult

    /**
     * The item card delegate's cached items are its live backing list, so rows changed here are
     * the ones it publishes next.
     */
    private fun itemList() = getCachedItems() as MutableList<ItemBusinessModel>

    val closetState: LiveData<UpdateStatus> = updateCloset

    private val clearSignal = MutableLiveData<Event<Unit>>()
    val clearSignals = clearSignal

    fun requestClearSelection() {
        clearSignal.setValue(Event(Unit))
    }

    /**
     * Sets isSelect to the opposite of the flag: select-all true unchecks every item and false
     * checks every item.
     */
    private fun copyItemsWithSelection(isDefault: Boolean): MutableList<ItemBusinessModel> {
        val list = itemList()
        val copies = list.map { item ->
            item.copy(isSelect = !isDefault).apply {
                itemId = item.itemId
                matchItItemDetail = item.matchItItemDetail
            }
        }
        list.apply {
            clear()
            addAll(copies)
        }
        return list
    }

    /**
     * Entering mode sets showRemove on every item; leaving clears both showRemove and isSelect, so
     * three checked items come back unchecked.
     */
    fun updateSelectionMode(isSelectionMode: Boolean): MutableList<ItemBusinessModel> {
        val list = itemList()
        val copies = list.map { item ->
            // Leaving selection mode also unchecks every item
            if (isSelectionMode) {
                item.copy(showRemove = true)
            } else {
                item.copy(showRemove = false, isSelect = false)
            }.apply {
                itemId = item.itemId
                matchItItemDetail = item.matchItItemDetail
            }
        }
        list.clear()
        list.addAll(copies)
        return list
    }

    private val refreshSignal = MutableLiveData<Event<Unit>>()
    val refreshSignals = refreshSignal


    /**
     * The isAddList flag is stored in initially before the request goes out, and pages are 1-based
     * by default.
     */
    fun loadPage(isAddList: Boolean = false, fromPage: Int = 1) {
        initially = isAddList
        requestPage(fromPage)
    }

    private fun requestPage(pageIndex: Int) = pageRequest.setValue(MyClosetRequest(pageIndex))

    fun submitSelectedItems() {
        selectedIds.clear()
        val names = mutableListOf<String>()
        val itemIds = mutableListOf<Int>()
        // map is used only for its side effects, and its result is discarded.
        itemList().map {
            if (it.isSelect) {
                selectedIds.add(it.itemId)
                itemIds.add(it.idPfItem)
                // The names are joined with no separator, so brand "A" and item "Tee" give "ATee".
                names.add(it.brandName + it.itemName)
            }
        }
        val ids = itemIds.joinToString(",")
        val texts = names.joinToString(",")
        // The toast payload goes out before the delete request, while selectedIds still holds this
        // submission's ids.
        toastSignal.setValue(Event(Pair(ids, texts)))
        selectionSignal.setValue(DeleteMyClosetRequest(selectedIds))
    }

    init {
        // Loading and error states pass straight to itemsResource, and only a success changes the
        // item list.
        itemsResource.addSource(closetResult) { resource ->
            when (resource) {
                is ResourceLoading -> {
                    itemsResource.setValue(Resource.loading())
                }
                is ResourceError -> {
                    itemsResource.setValue(Resource.error(resource.throwable))
                }
                is ResourceSuccess -> {
                    // A success is expected to carry non-null data, and a null payload throws
                    // here.
                    hasNextPage = resource.data!!.isNextPageFlg
                    totalCount = resource.data!!.totalCount
                    // Every new item starts unchecked, and showRemove follows the current edit
                    // mode, so a page loaded during editing already shows remove controls.
                    val newWords = resource.data!!.items.map {
                        ItemBusinessModel(
                            imName = it.imName,
                            idPfItem = it.idPfItem,
                            brandName = it.brandName,
                            brandPageUrl = it.imageUrl,
                            isStared = false,
                            itemName = it.itemName,
                            itemUrl = it.imageUrl,
                            showPin = false,
                            showRemove = isEditMode(),
                            isSelect = false
                        ).apply {
                            // idMyCloset becomes itemId, the key that the toggle and delete
                            // sources match on.
                            itemId = it.idMyCloset
                            matchItItemDetail =
                                MatchItItemDetail(
                                    it.idPfItem,
                                    it.imageUrl,
                                    it.brandName,
                                    it.itemName,
                                    size = it.sizeName,
                                    colorName = it.colorName,
                                    colorChip = it.colorChip,
                                    colorCode = it.colorCode,
                                    sizeList = it.sizes,
                                    imName = it.imName,
                                    closetType = it.closetType,
                                    itemName = it.itemName,
                                    manualColorCode = it.manual_color_code,
                                    gender = it.gender,
                                    categories = it.categories
                                )
                        }
                    }
                    // 1 replaces the list, 2 appends to it
                    when (itemCardRefreshStatus) {
                        // After a replacing load, initially is reset to false.
                        1 -> {
                            updateItems(newWords)
                            initially = false
                        }
                        2 -> {
                            addAllItems(newWords)
                        }
                        else -> Unit
                    }
                }
            }
        }
        // Example: an update for itemId 7 with isSelect false replaces the entry at the same index
        // with a copy whose isSelect is true, and an unknown id is ignored with no emission.
        items.addSource(itemUpdates) { item ->
            val list = itemList()
            val index = list.indexOfFirst { it.itemId == item.itemId }
            if (index == -1) return@addSource
            val updated = list[index].copy(isSelect = !item.isSelect).apply {
                itemId = list[index].itemId
                matchItItemDetail = list[index].matchItItemDetail
            }
            // Removing and then inserting at the same index keeps the item's position in the list.
            list.removeAt(index)
            list.add(index, updated)
            itemsResult.setValue(list)
            refreshSignal.setValue(Event(Unit))
        }
        items.addSource(selectAllState) { select ->
            itemsResult.setValue(copyItemsWithSelection(select))
            refreshSignal.setValue(Event(Unit))
        }
        // The list is always re-emitted, but a refresh event is sent only when selection mode
        // turns on.
        items.addSource(loadingState) {
            itemsResult.setValue(updateSelectionMode(it))
            if (it) {
                refreshSignal.setValue(Event(Unit))
            }
        }
        // Example: with itemIds [4, 7, 9] and selectedIds [7, 9] the list becomes [4], and ids not
        // found are skipped.
        items.addSource(deleteSignals) {
            val list = itemList()
            // On an empty list this returns before selectedIds is cleared.
            if (list.isEmpty()) return@addSource
            selectedIds.map { id ->
                val index = list.indexOfFirst { id == it.itemId }
                if (index != -1) {
                    list.removeAt(index)
                }
            }
            selectedIds.clear()
            // Unlike the other sources, this one sends no refresh event.
            itemsResult.setValue(list)
        }
    }
}
