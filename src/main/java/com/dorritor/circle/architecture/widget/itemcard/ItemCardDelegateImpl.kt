package com.dorritor.circle.architecture.widget.itemcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.domain.usecases.item.PinItemUseCase
import kotlinx.coroutines.flow.Flow
import com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase
import oc.ItemDataSync
import oc.PinItem
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import wj.ItemSearchResultModel

/**
 * Keeps the item list for a card widget and republishes it when a pin change arrives through the
 * delegated ItemDataSync; updatePin and updatePinSuccess also come from that delegate.
 */
class ItemCardDelegateImpl(
    private val pinItemUseCase: PinItemUseCase,
    private val isUserLoginUseCase: IsUserLoginUseCase,
    private val itemDataSyncDelegate: ItemDataSync
) : ItemCardDelegate, ItemDataSync by itemDataSyncDelegate {

    private val itemsLiveData = MediatorLiveData<Resource<List<ItemSearchResultModel>>>()
    private val itemUpdateEvent = MutableLiveData<Event<ItemSearchResultModel>>()
    override val itemUpdateEventLiveData: LiveData<Event<ItemSearchResultModel>> = itemUpdateEvent

    private val refreshEvent = MutableLiveData<Event<Unit>>()
    override val refreshEventLiveData: LiveData<Event<Unit>> = refreshEvent

    private val errorEvent = MutableLiveData<Event<Throwable>>()
    override val errorEventLiveData: LiveData<Event<Throwable>> = errorEvent

    private val items = arrayListOf<ItemSearchResultModel>()

    init {
        // Replace the matching item when its pin state changes elsewhere
        itemsLiveData.addSource(updatePinEvent) {
            val iterator = items
            var removeIndex = -1
            for ((index, item) in iterator.withIndex()) {
                if (item.id == it.id) {
                    removeIndex = index
                    break
                }
            }
            // Pin events for items not loaded here are ignored without republishing.
            if (removeIndex == -1) return@addSource
            val item = iterator[removeIndex]
            val updateItem = item.copy(
                pinCount = it.pinCount,
                isPinned = it.isPinned
            )
            // copy only carries constructor fields, so pinnedAt and updatedAt are reassigned here
            // or the replacement would lose them.
            updateItem.pinnedAt = iterator[removeIndex].pinnedAt
            updateItem.updatedAt = iterator[removeIndex].updatedAt
            // Removing then inserting at the same index keeps the item's position; the list size
            // is unchanged afterwards.
            iterator.removeAt(removeIndex)
            iterator.add(removeIndex, updateItem)
            // The same list instance is posted each time, so observers see later mutations to it
            // too.
            itemsLiveData.value = Resource.success(iterator)
        }
    }

    override fun requestPin(idPfItem: PinItem) {
        updatePin(idPfItem)
    }

    override fun notifyRefresh() {
        refreshEvent.value = Event(Unit)
    }

    override fun notifyError(throwable: Throwable) {
        errorEvent.value = Event(throwable)
    }

    override fun ignorePinFailureResult(idPfItem: Int): Flow<Resource<PostOutfitStarResponse>> =
        pinItemUseCase.observe(idPfItem)

    override fun setItems(items: List<ItemSearchResultModel>) {
        this.items.clear()
        this.items.addAll(items)
        // Publishes the backing list itself, not a snapshot; setItems with an empty list clears
        // the display.
        itemsLiveData.value = Resource.success(this.items)
    }

    override suspend fun checkLogin(): Resource<Boolean> {
        return isUserLoginUseCase.execute(Unit)
    }

    override fun notifyPinSuccess(isForce: Boolean) {
        updatePinSuccess(isForce)
    }

    override fun getItemsLiveData(): MediatorLiveData<Resource<List<ItemSearchResultModel>>> {
        return itemsLiveData
    }

    override fun notifyItemUpdate(itemBusinessModel: ItemSearchResultModel) {
        itemUpdateEvent.value = Event(itemBusinessModel)
    }

    override fun addItems(items: List<ItemSearchResultModel>) {
        this.items.addAll(items)
        itemsLiveData.value = Resource.success(this.items)
    }

    /**
     * Returns the live mutable list, so callers share state with the LiveData value.
     */
    override fun getItems() = items
}
