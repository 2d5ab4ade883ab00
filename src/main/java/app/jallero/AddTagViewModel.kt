/*
 * Relays events between the add-tag screens. Each public method only sets one private
 * MutableLiveData, and observers read it through a matching result property. Clicks, tag
 * dispatches, clearing and the max-limit toast are wrapped in a new Event on every call. The
 * selected item, the added or removed tag item and the pending or selected tag lists are set as
 * bare values. Image processing takes the same path: requestHandleImage sets a HandleImageModel,
 * and handleImageResult is derived from it through processPictureBatchUseCase.
 */
package app.jallero

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.imageupload.ProcessPictureBatchUseCase
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tips.addtags.AddTagItem
import java.util.TreeMap

class AddTagViewModel(val processPictureBatchUseCase: ProcessPictureBatchUseCase) : ViewModel() {

    private val showTagItemMaxLimitToastSource = MutableLiveData<Event<Unit>>()
    val showTagItemMaxLimitToast: LiveData<Event<Unit>> = showTagItemMaxLimitToastSource

    private val dispatchTagListSource = MutableLiveData<Event<DispatchTagDataList>>()
    /**
     * This is typed as MutableLiveData, so anyone holding the ViewModel can write it directly
     * instead of going through dispatchTags. The same holds for every other result typed as
     * MutableLiveData.
     */
    val dispatchTagListResult: MutableLiveData<Event<DispatchTagDataList>> = dispatchTagListSource

    private val addTagDataListSource = MutableLiveData<Event<DispatchTagDataList>>()
    val addTagDataListResult: MutableLiveData<Event<DispatchTagDataList>> = addTagDataListSource

    private val cropImageClickSource = MutableLiveData<Event<ItemData>>()
    val cropImageClick: MutableLiveData<Event<ItemData>> = cropImageClickSource

    private val cancelClickSource = MutableLiveData<Event<ItemData>>()
    val cancelClick: MutableLiveData<Event<ItemData>> = cancelClickSource

    private val itemDataSource = MutableLiveData<ItemData>()
    val itemDataResult: MutableLiveData<ItemData> = itemDataSource

    private val addTagItemSource = MutableLiveData<AddTagItem>()
    val addTagItemResult: MutableLiveData<AddTagItem> = addTagItemSource

    private val removeTagItemSource = MutableLiveData<AddTagItem>()
    val removeTagItemResult: MutableLiveData<AddTagItem> = removeTagItemSource

    private val handleImageSource = MutableLiveData<HandleImageModel>()
    /**
     * The lambda hands each HandleImageModel from handleImageSource to
     * processPictureBatchUseCase.execute.
     */
    val handleImageResult = Transformations.f(handleImageSource) { handleImageModel ->
        processPictureBatchUseCase.execute(handleImageModel)
    }

    private val clearTagItemsSource = MutableLiveData<Event<Unit>>()
    val clearTagItemsResult: LiveData<Event<Unit>> = clearTagItemsSource

    private val savedTagsSource = MutableLiveData<Any?>()
    val savedTagsResult: MutableLiveData<Any?> = savedTagsSource


    private val selectedTagsSource = MutableLiveData<DispatchTagDataList>()
    val selectedTagsResult: MutableLiveData<DispatchTagDataList> = selectedTagsSource

    private val pendingTagsSource = MutableLiveData<DispatchTagDataList>()
    val pendingTagsResult: MutableLiveData<DispatchTagDataList> = pendingTagsSource

    /**
     * The map is sorted by its Int key, so iterating it visits items in ascending key order. It is
     * a var, so callers may replace the whole map as well as edit it.
     */
    var tagItemMap: TreeMap<Int, ItemData> = TreeMap()

    /**
     * setValue must be called on the main thread, and this holds for every setter in this class.
     */
    fun dispatchTags(dispatchTagDataList: DispatchTagDataList) {
        dispatchTagListSource.setValue(Event(dispatchTagDataList))
    }

    fun selectItemData(itemData: ItemData) {
        itemDataSource.setValue(itemData)
    }

    fun removeTagItem(addTagItem: AddTagItem) {
        removeTagItemSource.setValue(addTagItem)
    }

    fun selectAddTagItem(addTagItem: AddTagItem) {
        addTagItemSource.setValue(addTagItem)
    }

    fun requestHandleImage(width: Int, height: Int, list: List<ItemData>) {
        handleImageSource.setValue(HandleImageModel(width, height, list))
    }

    fun clearTagItems() {
        clearTagItemsSource.setValue(Event(Unit))
    }

    fun cancelClick(itemData: ItemData) {
        cancelClickSource.setValue(Event(itemData))
    }

    fun cropImageClick(itemData: ItemData) {
        cropImageClickSource.setValue(Event(itemData))
    }

    fun setPendingTags(dispatchTagDataList: DispatchTagDataList) {
        pendingTagsSource.setValue(dispatchTagDataList)
    }

    fun setSelectedTags(dispatchTagDataList: DispatchTagDataList) {
        selectedTagsSource.setValue(dispatchTagDataList)
    }

    fun addTagDataList(dispatchTagDataList: DispatchTagDataList) {
        addTagDataListSource.setValue(Event(dispatchTagDataList))
    }

    /**
     * This shares its name with the showTagItemMaxLimitToast property; Kotlin tells the two apart
     * by the call parentheses.
     */
    fun showTagItemMaxLimitToast() = showTagItemMaxLimitToastSource.setValue(Event(Unit))

}
