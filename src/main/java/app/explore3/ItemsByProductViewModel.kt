/*
 * Keeps a list of OutfitCardItem2 pushed in from outside and, separately, loads items for the last
 * chosen product id. Selecting an item writes its productId, which switchMap turns into a use-case
 * query exposed by getItemsByProductId; reloadItems only emits an Event on reloadTrigger.
 */
package app.explore3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.domain.usecases.explore.GetItemsByProductIdUseCase

class ItemsByProductViewModel(
    private val getItemsByProductIdUseCase: GetItemsByProductIdUseCase
) : ViewModel() {

    private val itemListLiveData = MutableLiveData<List<OutfitCardItem2>>()

    private lateinit var itemList: List<OutfitCardItem2>

    private val productIdLiveData = MutableLiveData<String>()
    /**
     * Active only while observed; a new product id drops the previous query's LiveData and
     * subscribes to the new one.
     */
    private val itemsByProductIdLiveData = productIdLiveData.switchMap { productId ->
        getItemsByProductIdUseCase.execute(productId).asLiveData()
    }

    private val selectedItemLiveData = MutableLiveData<Unit>()
    private val selectedItem: LiveData<Unit> = selectedItemLiveData

    private val reloadTriggerLiveData = MutableLiveData<Event<Unit>>()
    val reloadTrigger: LiveData<Event<Unit>> = reloadTriggerLiveData

    fun reloadItems() {
        reloadTriggerLiveData.value = Event(Unit)
    }

    fun getItemList(): LiveData<List<OutfitCardItem2>> {
        return itemListLiveData
    }

    fun getItemsByProductId(): LiveData<List<OutfitCardItem2>> = itemsByProductIdLiveData

    fun setItemList(data: List<OutfitCardItem2>) {
        this.itemList = data
        // postValue allows calls from any thread; of several posts made before the main thread
        // runs, only the last is delivered.
        itemListLiveData.postValue(itemList)
    }

    fun selectProductId(videoItemUiModel: OutfitCardItem2) {
        productIdLiveData.value = videoItemUiModel.productId
    }

    fun onVideoItemSelected(videoItemUiModel: OutfitCardItem2) {
        selectProductId(videoItemUiModel)
    }
}
