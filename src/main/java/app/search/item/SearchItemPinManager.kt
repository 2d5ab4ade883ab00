/*
 * Keeps the item list of a search result page and publishes it through itemsLiveData as
 * Resource.success after every change. Pin, tutorial and closet updates go to the injected
 * PinController, and that controller's LiveData is exposed unchanged. A pin change comes back
 * through the controller's updatePinEvent. The init block swaps the matching item for an updated
 * copy and republishes the list. Clicks, retries and errors become one-shot Event values.
 */
package app.search.item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.di.factory.StarOutfitUseCase
import app.itemedit.UpdateStatus
import app.preference.usecase.GetLoggedInState
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import app.viewmodel.ItemPinInfo
import app.viewmodel.PinController
import kotlinx.coroutines.flow.Flow

class SearchItemPinManager(
    private val pinItemUseCase: StarOutfitUseCase,
    private val isUserLoginUseCase: GetLoggedInState,
    private val itemDataSyncDelegate: PinController
) : ItemCardDelegate, PinController {

    companion object {
        private const val UNKNOWN_POSITION = -1
    }

    /**
     * As a MediatorLiveData, it receives updatePinEvent only while it has an active observer, so
     * pin updates are applied to items only during that time.
     */
    override val itemsLiveData = MediatorLiveData<Resource<List<ItemBusinessModel>>>()

    override val itemClickEvent: LiveData<Event<ItemBusinessModel>>
        get() = _itemClickEvent
    private val _itemClickEvent = MutableLiveData<Event<ItemBusinessModel>>()

    override val retryEvent: LiveData<Event<Unit>>
        get() = _retryEvent
    private val _retryEvent = MutableLiveData<Event<Unit>>()

    override val errorEvent: LiveData<Event<Throwable>>
        get() = _errorEvent
    private val _errorEvent = MutableLiveData<Event<Throwable>>()

    /**
     * These getters return the delegate's LiveData objects, so observers here see exactly what the
     * delegate emits.
     */
    override val pinSuccessEvent: LiveData<Any?>
        get() = itemDataSyncDelegate.pinSuccessEvent

    override val updateHideTutorial: LiveData<Any?>
        get() = itemDataSyncDelegate.updateHideTutorial

    override val updateMyCloset: LiveData<Any?>
        get() = itemDataSyncDelegate.updateMyCloset

    override val updatePinEvent: LiveData<Any?>
        get() = itemDataSyncDelegate.updatePinEvent

    /**
     * The one backing list. setItems replaces its contents, appendItems extends it, and pin
     * updates replace single entries. Each publish passes this list itself.
     */
    override val items = mutableListOf<ItemBusinessModel>()

    init {
        // Replace the matching item with a copy carrying the new star state
        itemsLiveData.addSource(updatePinEvent,
            FunctionObserver<Any?> { value ->
                val pinInfo = value as ItemPinInfo
                // Matches by id. With ids [7, 9, 12], pin info for 9 gives index 1, and pin info
                // for 5 gives -1.
                val index = items.indexOfFirst { it.idPfItem == pinInfo.idPfItem }
                // An unknown id is ignored, and nothing is republished.
                if (index == UNKNOWN_POSITION) return@FunctionObserver

                // copy carries only the constructor properties. The body properties position and
                // matchItDetail are set again from the old item, while enabled falls back to
                // false.
                items[index].copy(
                    starCount = pinInfo.starCount,
                    isStared = pinInfo.starFlag).apply {
                    position = items[index].position
                    matchItDetail = items[index].matchItDetail
                }.also {
                    // Removing and then inserting at the same index keeps both the list order and
                    // its size.
                    items.removeAt(index)
                    items.add(index, it)
                }
                // setValue must be called on the main thread.
                itemsLiveData.setValue(Resource.success(items))
            })
    }

    override fun observeItemsPage(position: Int): Flow<Any?> {
        return pinItemUseCase.observeItems(position)
    }

    override fun setItems(newList: List<ItemBusinessModel>) {
        // Clearing and refilling keeps the same list instance, which the pin observer indexes
        // into.
        items.clear()
        items.addAll(newList)
        itemsLiveData.setValue(Resource.success(items))
    }

    override fun appendItems(newList: List<ItemBusinessModel>) {
        items.addAll(newList)
        itemsLiveData.setValue(Resource.success(items))
    }

    override suspend fun checkUserLogin(): Any {
        return isUserLoginUseCase.execute(Unit)
    }

    override fun onRetryClick() {
        _retryEvent.setValue(Event(Unit))
    }

    override fun onItemClick(itemBusinessModel: ItemBusinessModel) {
        _itemClickEvent.setValue(Event(itemBusinessModel))
    }

    override fun onError(throwable: Throwable) {
        _errorEvent.setValue(Event(throwable))
    }

    /**
     * Only forwards the request. The local list changes later, when the delegate emits on
     * updatePinEvent.
     */
    override fun onPinRequest(idPfItem: ItemPinInfo) {
        updatePin(idPfItem)
    }

    override fun onUpdatePinSuccess(success: Boolean) {
        updatePinSuccess(success)
    }

    override fun updateHideTutorial(isHideTutorial: Boolean) {
        itemDataSyncDelegate.updateHideTutorial(isHideTutorial)
    }

    override fun updateMyCloset(updateData: UpdateStatus) {
        itemDataSyncDelegate.updateMyCloset(updateData)
    }

    override fun updatePin(idPfItem: ItemPinInfo) {
        itemDataSyncDelegate.updatePin(idPfItem)
    }

    override fun updatePinSuccess(success: Boolean) {
        itemDataSyncDelegate.updatePinSuccess(success)
    }
}
