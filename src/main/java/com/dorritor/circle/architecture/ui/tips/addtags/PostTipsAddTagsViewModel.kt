/*
 * Acts as a shared message hub for the add-tags screen: each trigger method stores its argument in
 * a private MutableLiveData, and the matching public property lets views and list items observe
 * it. The toast, crop, cancel and result streams wrap their payload in Event, while the delete,
 * dispatch, dismiss and item-update streams hold the bare value. The one computed stream is image
 * handling, where each width, height and gallery list is packaged and passed through a switchMap
 * into the picture batch use case. All trigger methods assign value directly, so they must run on
 * the main thread.
 */
package com.dorritor.circle.architecture.ui.tips.addtags

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.usecases.post.tips.HandleImageResultModel
import com.dorritor.circle.architecture.domain.usecases.post.tips.ProcessPictureBatchUseCase
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.data.model.GalleryImage
import java.util.TreeMap
import javax.inject.Inject

/**
 * Receives the batch use case by injection; within this class it is invoked only from the
 * handleImage switchMap.
 */
class PostTipsAddTagsViewModel @Inject constructor(
    val processPictureBatchUseCase: ProcessPictureBatchUseCase
) : ViewModel() {

    /**
     * Groups tag items under an integer key; being a TreeMap, iteration walks the keys in
     * ascending order, so keys inserted as 2, 0, 1 come back as 0, 1, 2. This class only holds the
     * map and never reads or writes it itself.
     */
    var tagItemList = TreeMap<Int, MutableList<ItemData>>()

    private val _showTagItemMaxLimitToast = MutableLiveData<Event<Unit>>()
    val showTagItemMaxLimitToast: LiveData<Event<Unit>> = _showTagItemMaxLimitToast
    fun showTagItemMaxLimitToast() {
        _showTagItemMaxLimitToast.value = Event(Unit)
    }

    private val _backResultFromTagItem = MutableLiveData<Event<DispatchTagDataList>>()
    val backResultFromTagItem: MutableLiveData<Event<DispatchTagDataList>> = _backResultFromTagItem
    fun backResultFromTagItem(dispatchTagDataList: DispatchTagDataList) {
        _backResultFromTagItem.value = Event(dispatchTagDataList)
    }

    private val _updateTagCropListView = MutableLiveData<Event<DispatchTagDataList>>()
    val updateTagCropListView: MutableLiveData<Event<DispatchTagDataList>> = _updateTagCropListView
    fun updateTagCropListView(dispatchTagDataList: DispatchTagDataList) {
        _updateTagCropListView.value = Event(dispatchTagDataList)
    }

    private val _cropImageClick = MutableLiveData<Event<ItemData>>()
    val cropImageClick: MutableLiveData<Event<ItemData>> = _cropImageClick
    fun cropImageClick(itemData: ItemData) {
        _cropImageClick.value = Event(itemData)
    }

    private val _cancelClick = MutableLiveData<Event<ItemData>>()
    val cancelClick: MutableLiveData<Event<ItemData>> = _cancelClick
    fun cancelClick(itemData: ItemData) {
        _cancelClick.value = Event(itemData)
    }

    /**
     * Holds the bare ItemData rather than an Event, so an observer that attaches later still
     * receives the last deleted item, because LiveData replays its current value to new active
     * observers.
     */
    private val _deleteTag = MutableLiveData<ItemData>()
    val deleteTag: MutableLiveData<ItemData> = _deleteTag
    fun deleteTag(itemData: ItemData) {
        _deleteTag.value = itemData
    }

    private val _dispatchTagEvent = MutableLiveData<AddTagItem>()
    val dispatchTagEvent: MutableLiveData<AddTagItem> = _dispatchTagEvent
    fun dispatchTagEvent(addTagItem: AddTagItem) {
        _dispatchTagEvent.value = addTagItem
    }

    private val _dismissOtherScreenBrandTagItem = MutableLiveData<AddTagItem>()
    val dismissOtherScreenBrandTagItem: MutableLiveData<AddTagItem> = _dismissOtherScreenBrandTagItem
    fun dismissOtherScreenBrandTagItem(addTagItem: AddTagItem) {
        _dismissOtherScreenBrandTagItem.value = addTagItem
    }

    // region handle image
    private val _handleImage = MutableLiveData<HandleImageModel>()
    /**
     * switchMap calls the use case once per new HandleImageModel and drops the previous result
     * source, so only the latest batch reaches observers; it runs only while this LiveData has an
     * active observer.
     */
    val handleImage: LiveData<Resource<HandleImageResultModel>> =
        _handleImage.switchMap { handleImageModel ->
            processPictureBatchUseCase(handleImageModel)
        }

    /**
     * A call made before anything observes handleImage is kept as the latest value and processed
     * when observation starts.
     */
    fun handleImage(width: Int, height: Int, list: List<GalleryImage>) {
        _handleImage.value = HandleImageModel(width, height, list)
    }
    // endregion

    private val _showAllTagItemMaxLimitToast = MutableLiveData<Event<Unit>>()
    val showAllTagItemMaxLimitToast: LiveData<Event<Unit>> = _showAllTagItemMaxLimitToast
    fun showAllTagItemMaxLimitToast() {
        _showAllTagItemMaxLimitToast.value = Event(Unit)
    }

    private val _updateItemPageCacheData = MutableLiveData<DispatchTagDataList>()
    val updateItemPageCacheData: MutableLiveData<DispatchTagDataList> = _updateItemPageCacheData
    fun updateItemPageCacheData(dispatchTagDataList: DispatchTagDataList) {
        _updateItemPageCacheData.value = dispatchTagDataList
    }

    private val _updateItemDataBackFromUpload = MutableLiveData<DispatchTagDataList>()
    val updateItemDataBackFromUpload: MutableLiveData<DispatchTagDataList> = _updateItemDataBackFromUpload
    fun updateItemDataBackFromUpload(dispatchTagDataList: DispatchTagDataList) {
        _updateItemDataBackFromUpload.value = dispatchTagDataList
    }

    private val _updateItemDataAfterTapScaleImage = MutableLiveData<DispatchTagDataList>()
    val updateItemDataAfterTapScaleImage: MutableLiveData<DispatchTagDataList> = _updateItemDataAfterTapScaleImage
    fun updateItemDataAfterTapScaleImage(dispatchTagDataList: DispatchTagDataList) {
        _updateItemDataAfterTapScaleImage.value = dispatchTagDataList
    }
}
