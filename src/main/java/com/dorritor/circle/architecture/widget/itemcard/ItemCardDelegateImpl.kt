/*
 * Keeps an in-memory list of item cards and republishes it through a MediatorLiveData as
 * Resource.success after each change it makes: replacing, appending, patching one card, or
 * applying a pin event. Pin events from updatePinEvent are matched by idPfItem and rewritten in
 * place, so the card keeps its position. Navigation, login and pin-error signals are wrapped in
 * Event and pushed through private MutableLiveData fields that are exposed read-only.
 */
package com.dorritor.circle.architecture.widget.itemcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.domain.usecases.item.PinItemUseCase
import kotlinx.coroutines.flow.Flow
import com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate as ItemDataSync
import com.dorritor.circle.architecture.data.share.ItemPinInfo as PinItem
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel as ItemSearchResultModel

class ItemCardDelegateImpl(
    private val pinItemUseCase: PinItemUseCase,
    private val isUserLoginUseCase: IsUserLoginUseCase,
    private val itemDataSyncDelegate: ItemDataSync
) : ItemCardDelegate, ItemDataSync by itemDataSyncDelegate {

    /**
     * Also the target of updatePinEvent. As a MediatorLiveData, it listens to that source only
     * while it has an active observer, so pin events that arrive while nobody observes are not
     * applied.
     */
    private val itemsLiveData = MediatorLiveData<Resource<List<ItemSearchResultModel>>>()
    private val itemUpdateEvent = MutableLiveData<Event<ItemSearchResultModel>>()
    override val navigateToItemDetail: LiveData<Event<ItemSearchResultModel>> = itemUpdateEvent

    private val refreshEvent = MutableLiveData<Event<Unit>>()
    override val navigateToLoginAction: LiveData<Event<Unit>> = refreshEvent

    private val errorEvent = MutableLiveData<Event<Throwable>>()
    override val pinItemError: LiveData<Event<Throwable>> = errorEvent

    /**
     * Backing list that every emission wraps; each Resource.success call below is handed this same
     * instance.
     */
    private val items = arrayListOf<ItemSearchResultModel>()

    init {
        // Replace the matching item when its pin state changes elsewhere
        itemsLiveData.addSource(updatePinEvent) {
            // A linear scan finds the first card with the same idPfItem; if none matches, the
            // event is dropped without emitting.
            val iterator = items
            var removeIndex = -1
            for ((index, item) in iterator.withIndex()) {
                if (item.idPfItem == it.idPfItem) {
                    removeIndex = index
                    break
                }
            }
            if (removeIndex == -1) return@addSource
            val item = iterator[removeIndex]
            val updateItem = item.copy(
                starCount = it.starCount,
                isStared = it.starFlag
            )
            // A data class copy() carries only primary-constructor properties, so these three are
            // reassigned from the old card to survive the replacement.
            updateItem.itemId = iterator[removeIndex].itemId
            updateItem.hasLogged = iterator[removeIndex].hasLogged
            updateItem.matchItItemDetail = iterator[removeIndex].matchItItemDetail
            // Removing and re-inserting at the same index keeps order: for cards with ids 5 and 7,
            // an event for 7 with starCount 3 replaces only position 1.
            iterator.removeAt(removeIndex)
            iterator.add(removeIndex, updateItem)
            itemsLiveData.value = Resource.success(iterator)
        }
    }

    override fun updatePinState(idPfItem: PinItem) {
        updatePin(idPfItem)
    }

    override fun navigateToLogin() {
        refreshEvent.value = Event(Unit)
    }

    override fun pinItemError(throwable: Throwable) {
        errorEvent.value = Event(throwable)
    }

    override fun pinItem(idPfItem: Int): Flow<Resource<PostOutfitStarResponse>> =
        pinItemUseCase.observe(idPfItem)

    /**
     * Clears the cache first, unlike addAllItems, which appends to what is already cached.
     */
    override fun updateItems(items: List<ItemSearchResultModel>) {
        this.items.clear()
        this.items.addAll(items)
        itemsLiveData.value = Resource.success(this.items)
    }

    override suspend fun isUserLogin(): Resource<Boolean> {
        return isUserLoginUseCase(Unit)
    }

    override fun setPinSuccess(isSuccess: Boolean) {
        updatePinSuccess(isSuccess)
    }

    override val itemsResource: MediatorLiveData<Resource<List<ItemSearchResultModel>>>
        get() = itemsLiveData

    override fun navigateToItemDetail(itemBusinessModel: ItemSearchResultModel) {
        itemUpdateEvent.value = Event(itemBusinessModel)
    }

    override fun addAllItems(items: List<ItemSearchResultModel>) {
        this.items.addAll(items)
        itemsLiveData.value = Resource.success(this.items)
    }

    /**
     * Returns the backing list itself, so it reflects later updates.
     */
    override fun getCachedItems() = items

    /**
     * Replaces the first card whose idPfItem matches; an unknown id changes nothing and emits
     * nothing.
     */
    override fun updateItemPinStatus(itemBusinessModel: ItemSearchResultModel) {
        val index = items.indexOfFirst { it.idPfItem == itemBusinessModel.idPfItem }
        if (index == -1) return
        items[index] = itemBusinessModel
        itemsLiveData.value = Resource.success(items)
    }
}
