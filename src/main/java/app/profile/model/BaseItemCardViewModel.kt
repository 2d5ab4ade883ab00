/*
 * Implements PinController and ItemCardDelegate purely by forwarding, adding no logic between
 * caller and delegate. The pin-success, pin-update, hide-tutorial and closet calls and events go
 * to itemDataSyncDelegate. The item list, count, single-item, load, refresh, error and handlePin
 * calls go to itemCardDelegate. Subclasses therefore share whatever state those two objects hold.
 * Only position, isUpdating, currentPage, isEnabled and maxItems live on the view model itself.
 */
package app.profile.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.itemedit.UpdateStatus
import com.dorritor.circle.architecture.common.Event
import app.search.item.ItemBusinessModel
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import app.viewmodel.ItemPinInfo
import app.viewmodel.PinController
import kotlinx.coroutines.flow.Flow

abstract class BaseItemCardViewModel(
    private val itemDataSyncDelegate: PinController,
    private val itemCardDelegate: ItemCardDelegate
) : ViewModel(), PinController, ItemCardDelegate {
    var position = 0
    var isUpdating = false
    var currentPage = 1

    var isEnabled = true
    val maxItems = 3

    /**
     * Runs during construction, after the constructor properties are assigned, so the call reaches
     * itemCardDelegate. The value is fetched once and kept for the view model's lifetime. Typing
     * it as LiveData<*> hides the MediatorLiveData API, such as addSource, from outside callers.
     */
    val cardLiveData: LiveData<*> = getItemCardLiveData()

    override fun updatePinSuccess(result: Boolean) {
        itemDataSyncDelegate.updatePinSuccess(result)
    }

    /**
     * A getter rather than a stored value, so every read returns whatever the delegate currently
     * exposes.
     */
    override val pinSuccessEvent: LiveData<Event<Boolean>>
        get() = itemDataSyncDelegate.pinSuccessEvent

    override fun updatePin(idPfItem: ItemPinInfo) {
        itemDataSyncDelegate.updatePin(idPfItem)
    }

    override val updatePinEvent: LiveData<Event<ItemPinInfo>>
        get() = itemDataSyncDelegate.updatePinEvent

    override fun updateHideTutorial(isHidden: Boolean) {
        itemDataSyncDelegate.updateHideTutorial(isHidden)
    }

    override val updateHideTutorial: LiveData<Event<Boolean>>
        get() = itemDataSyncDelegate.updateHideTutorial

    override fun updateMyCloset(updateStatus: UpdateStatus) {
        itemDataSyncDelegate.updateMyCloset(updateStatus)
    }

    override val updateMyCloset: LiveData<Event<UpdateStatus>>
        get() = itemDataSyncDelegate.updateMyCloset

    override fun getItemsLiveData(): LiveData<List<ItemBusinessModel>> {
        return itemCardDelegate.getItemsLiveData()
    }

    override fun getItemCardLiveData(): MediatorLiveData<*> {
        return itemCardDelegate.getItemCardLiveData()
    }

    override fun observeItemCount(): LiveData<Int> {
        return itemCardDelegate.observeItemCount()
    }

    override fun getRecentItemEvent(): LiveData<*> {
        return itemCardDelegate.getRecentItemEvent()
    }

    override fun setNeedsUpdate(update: Boolean) {
        itemCardDelegate.setNeedsUpdate(update)
    }

    override fun addItems(items: List<ItemBusinessModel>) {
        itemCardDelegate.addItems(items)
    }

    override fun handlePin(idPfItem: ItemPinInfo) {
        itemCardDelegate.handlePin(idPfItem)
    }

    override fun getItems(): List<ItemBusinessModel> {
        return itemCardDelegate.getItems()
    }

    override fun observeItem(id: Int): Flow<*> {
        return itemCardDelegate.observeItem(id)
    }

    override fun setItems(items: List<ItemBusinessModel>) {
        itemCardDelegate.setItems(items)
    }

    override fun updateItem(itemBusinessModel: ItemBusinessModel) {
        itemCardDelegate.updateItem(itemBusinessModel)
    }

    /**
     * Suspends the caller until the delegate's loadItems completes.
     */
    override suspend fun loadItems() {
        itemCardDelegate.loadItems()
    }

    override fun refreshItems() {
        itemCardDelegate.refreshItems()
    }

    override fun handleError(throwable: Throwable) {
        itemCardDelegate.handleError(throwable)
    }

    companion object
}
