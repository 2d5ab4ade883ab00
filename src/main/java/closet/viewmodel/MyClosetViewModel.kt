package closet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.search.item.ItemBusinessModel
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import app.viewmodel.StateHolder
import app.viewmodel.PinController
import app.follow.PageRequest
import app.follow.GetFavoritesUseCase
import app.di.factory.DeleteMyClosetRequest
import app.di.factory.DeleteMyClosetUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.profile.model.BaseItemCardViewModel
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.data.source.remote.response.GetMyClosetItemResponse

class MyClosetViewModel(

    /* Usecase */
    private val getMyClosetUseCase: GetFavoritesUseCase,
    private val removeClosetUseCase: DeleteMyClosetUseCase,


    /* Delegate */
    itemDataSyncDelegate: PinController,
    itemCardDelegate: ItemCardDelegate,
    updateClosetSyncDelegate: StateHolder,

    private val preferenceStorage: RenleriaPreferences
    ) : BaseItemCardViewModel(itemDataSyncDelegate, itemCardDelegate), StateHolder by updateClosetSyncDelegate {

    // Editing state given to newly loaded items
    private var editing = false

    // Syncing status
    private var syncing = false

    // Loading more status
    private var loadingMore = false

    // Positions of the items selected for removal
    private var selectedIds = mutableListOf<Int>()

    /* State */
    private val pageRequest = MutableLiveData<PageRequest>()
    /**
     * Each new page request replaces the previous load, so only the latest request's result
     * reaches handleClosetResponse.
     */
    private val pageResult: LiveData<Resource<GetMyClosetItemResponse>> = pageRequest.switchMap { req -> fetchMyCloset(req) }
    private val selectAllState = MutableLiveData<Boolean>()
    val selectAll: MutableLiveData<Boolean> = selectAllState
    private val itemUpdateState = MutableLiveData<ItemBusinessModel>()
    private val editModeState = MutableLiveData<Boolean>()
    val editMode: MutableLiveData<Boolean> = editModeState

    // Request delete items
    private val idsRequest = MutableLiveData<DeleteMyClosetRequest>()
    val idsResult = idsRequest.switchMap { param ->
        removeCloset(param)
    }

    // Ids and names of the selected items
    private val summaryRequest = MutableLiveData<Event<Pair<String, String>>>()
    val summary: MutableLiveData<Event<Pair<String, String>>> = summaryRequest

    /**
     * Collect the selected items, publish their summary and request their removal
     */
    fun updateSummary() {
        // Cleared first so the summary and the removal request reflect only the current selection,
        // with no leftovers from a previous call.
        selectedIds.clear()
        var idString = mutableListOf<Int>()
        var idStringA = mutableListOf<String>()
        getItemList().map { item ->
            if( item.isSelect ) {
                // Stores the item position, which holds the closet entry id, so removePendingIds
                // can later find the same items.
                selectedIds.add(item.position)
                idString.add(item.idPfItem)
                idStringA.add("${item.brandName}${item.itemName}")
            }
        }
        val idStrings = idString.joinToString(",")
        val idStringAs = idStringA.joinToString(",")
        // Both strings are comma joined, and both are empty when nothing is selected.
        summaryRequest.setValue(Event(Pair(idStrings, idStringAs)))
        // Passes the live selectedIds list, which removePendingIds clears after the refresh.
        idsRequest.setValue(DeleteMyClosetRequest(selectedIds))
    }

    // Triggers the removal of the selected items from the list
    private val refreshRequest = MutableLiveData<Event<Unit>>()
    private val refresh: MutableLiveData<Event<Unit>> = refreshRequest
    // Emitted after the item list changes
    private val messageEvent = MutableLiveData<Event<Unit>>()
    val events: MutableLiveData<Event<Unit>> = messageEvent

    // Items of the closet
    private val itemsMediator = MediatorLiveData<List<ItemBusinessModel>>()

    // Clear request event
    private val clearRequest = MutableLiveData<Event<Unit>>()
    val clearEvent = clearRequest

    val closetItems: MediatorLiveData<List<ItemBusinessModel>> = itemsMediator

    val closetSyncState: LiveData<*> = getUpdateState()

    init {
        // Request my closet success and setup process data
        state.addSource(pageResult) { handleClosetResponse(it) }
        // Toggle the selection of a single item
        itemsMediator.addSource(itemUpdateState) { updateItemSelected(it) }
        // Listen the edit mode status
        itemsMediator.addSource(editModeState) { applyEditModeChange(it) }
        // Toggle all checkbox state
        itemsMediator.addSource(selectAllState) { applyItemsSelectionChange(it) }
        // Remove the selected items on refresh
        itemsMediator.addSource(refresh) { removePendingIds(it) }
    }

    /* Flow Request Closet Item Sync */
    /**
     * General request for get closet item
     * @param  pageIndex if request need next page must add index
     */
    private fun requestPage(pageIndex: Int) {
        pageRequest.setValue(PageRequest(pageIndex))
    }

    /**
     * Refresh current page data
     * @param isInitial enabled state set before the request
     * @param initialPage page index to request
     */
    fun reloadCloset(isInitial: Boolean = false, initialPage: Int = 1) {
        setEnabled(isInitial)
        requestPage(initialPage)
    }

    fun requestClear() {
        clearRequest.setValue(Event(Unit))
    }

    fun requestRefresh() {
        refreshRequest.setValue(Event(Unit))
    }

    /**
     * Set the edit mode status
     * @param value edit mode status
     */
    fun setEditMode(value: Boolean) {
        editModeState.setValue(value)
    }

    /**
     * Set the editing state given to newly loaded items
     * @param isEnabled editing state
     */
    fun setEditing(isEnabled: Boolean) {
        editing = isEnabled
    }

    fun isEditing(): Boolean = editing

    /**
     * Update the syncing status
     * @param isEnabled syncing status
     */
    fun setSyncing (isEnabled: Boolean) {
        syncing = isEnabled
    }

    fun isSyncing(): Boolean = syncing

    /**
     * Update the status of loadingMore
     */
    fun setLoadingMore (isEnabled: Boolean) {
        loadingMore = isEnabled
    }

    fun isLoadingMore(): Boolean = loadingMore

    /* Flow Edit Ui Bind Sync */
    /**
     * Set the selection of all items to the opposite of the edit mode
     * @param isEdit status edit mode
     */
    private fun applyEditMode (isEdit: Boolean) : MutableList<ItemBusinessModel> {
        return getItemList().apply {
            val newItems = map { current ->
                current.copy(
                    isSelect = isEdit == false
                ).also { copy ->
                    copy.position = current.position
                    copy.matchItDetail = current.matchItDetail
                }
            }
            // The list from getItemList is replaced in place, so whoever holds that list sees the
            // new items too.
            clear()
            addAll(newItems)
        }
    }

    /**
     * Apply items edit mode change
     * @param isEdit status edit mode
     */
    private fun applyEditModeChange (isEdit: Boolean) {
        itemsMediator.setValue(applyEditMode(isEdit))
        messageEvent.setValue(Event(Unit))
    }

    /**
     * Set the select all state
     * @param state state of the item
     */
    fun setSelectAll(state: Boolean) {
        selectAllState.setValue(state)
    }

    /**
     * Set the editing state of all items, clearing the selection when editing ends
     * @param enabled editing state of the items
     */
    fun applySelectAll(enabled: Boolean): MutableList<ItemBusinessModel> {
        return getItemList().apply {
            val newItems = map { current ->
                if (enabled) {
                    current.copy(
                        isEditing = enabled
                    ).also {  copy ->
                        copy.position = current.position
                        copy.matchItDetail = current.matchItDetail
                    }
                } else {
                    // Reset item selected
                    current.copy(
                        isEditing = enabled,
                        isSelect = false
                    ).also {  copy ->
                        copy.position = current.position
                        copy.matchItDetail = current.matchItDetail
                    }
                }
            }
            clear()
            addAll(newItems)
        }
    }

    /**
     * Apply the select all change, notify only when enabled
     * @param enabled editing state of the items
     */
    private fun applyItemsSelectionChange(enabled: Boolean) {
        itemsMediator.setValue(applySelectAll(enabled))
        // Only turning editing on emits an event; turning it off updates the items silently.
        if (enabled != false) {
            messageEvent.setValue(Event(Unit))
        }
    }

    /* Flow Update Single Item */
    fun updateItem(itemBusinessModel: ItemBusinessModel) {
        itemUpdateState.setValue(itemBusinessModel)
    }

    /* Flow after sync items*/
    private fun removePendingIds(event: Event<Unit>) {
        val current = getItemList()
        // Nothing is removed when the list is empty, and selectedIds keeps its entries until the
        // next refresh that has items.
        if (current.isEmpty()) {
            return
        }

        selectedIds.map { position ->
            val newItems = current.indexOfFirst { it.position == position }.apply {
                if (this != -1) {
                    current.removeAt(this)
                }
            }
        }
        // Cleared so a later refresh cannot remove the same positions a second time.
        selectedIds.clear()
        itemsMediator.setValue(current)
    }

    /* Flow Apply Service Data Start*/
    /**
     * Handle Response
     */
    private fun handleClosetResponse(response: Resource<GetMyClosetItemResponse>) {
        when (response) {
            is Loading -> state.o(Resource.loading())
            is Error -> state.o(Resource.error(response.getThrowable()))
            is Success -> {
                // Update the paging state before applying the items
                setUpdating(response.getData().isNextPageFlg)
                setPosition(response.getData().totalCount)
                // Each item's position is set to its closet entry id rather than its index in the
                // list.
                val responseList = response.getData().items.mapIndexed { _, item ->
                    ItemBusinessModel(item.imName,
                        item.idPfItem,
                        item.brandName,
                        item.imageUrl,
                        isFavorite = false,
                        itemName = item.itemName,
                        thumbnailUrl = item.imageUrl,
                        isPinned = false,
                        isEditing = editing,
                        isSelect = false
                    ).also { copyItem ->
                        copyItem.position = item.idMyCloset
                        copyItem.matchItDetail = MatchItItemDetail(
                            item.idPfItem,
                            item.imageUrl,
                            item.brandName,
                            item.itemName,
                            item.sizeName,
                            item.colorName,
                            item.colorChip,
                            item.colorCode,
                            item.sizes,
                            item.imName,
                            item.closetType,
                            item.itemName,
                            item.manual_color_code,
                            item.gender,
                            item.categories
                        )
                    }
                }
                // Only pages 1 and 2 are applied; page 1 replaces the list and turns enabled off,
                // page 2 appends, and any other page's data is dropped.
                when (getCurrentPage()) {
                    1 -> {
                        applyFirstPage(responseList)
                        setEnabled(false)
                    }
                    2 -> {
                        applyNextPage(responseList)
                    }
                }
            }
        }

    }

    /**
     * Toggle the selection of a single item
     */
    private fun updateItemSelected(item: ItemBusinessModel) {
        getItemList().let { current ->
            val targetIndex = current.indexOfFirst { it.position == item.position }
            if(targetIndex == -1) return
            current[targetIndex].copy(
                isSelect = item.isSelect != true
            ).also {
                it.position = current[targetIndex].position
                it.matchItDetail = current[targetIndex].matchItDetail
            }.let {
                // Remove then insert at the same index keeps the item in its place in the list.
                current.removeAt(targetIndex)
                current.add(targetIndex, it)
            }
            itemsMediator.setValue(current)
        }
        // Emitted even when the item is not found and the list is left unchanged.
        messageEvent.setValue(Event(Unit))
    }

    /* Flow Request Data Start*/
    /**
     * Request closet items
     * @param args page request
     */
    private fun fetchMyCloset(args: PageRequest) = run {
        getMyClosetUseCase.load(args)
    }

    /**
     * Request removal of items
     * @param args ids to remove
     */
    private fun removeCloset(args: DeleteMyClosetRequest) = run {
        removeClosetUseCase.execute(args)
    }

}
