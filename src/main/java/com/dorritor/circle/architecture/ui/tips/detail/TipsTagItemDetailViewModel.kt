/*
 * Holds the state for a tabbed tag item detail screen: the current ItemData, a local list of its
 * detected items, the selected tab, and one-shot Event signals for closing and for tab clicks. The
 * Event wrappers let each click be handled once even after the screen is recreated. The color and
 * category palette is loaded on demand. Calling getColorAndCategoryResource pushes Unit into a
 * trigger, and switchMap replaces the source behind colorAndCategory with the LiveData the use
 * case returns.
 */
package com.dorritor.circle.architecture.ui.tips.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.post.GetSearchTagColorPaletteUserCase
import com.dorritor.circle.architecture.domain.usecases.post.SearchTagColorValue
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.data.model.DetectItem

import javax.inject.Inject

class TipsTagItemDetailViewModel @Inject constructor(
    private val getSearchTagColorPaletteUserCase: GetSearchTagColorPaletteUserCase,
    private val sharedPreferenceStorage: SharedPreferenceStorage
) :
    ViewModel() {

    /**
     * Rebuilt on every setItemData call. It is cleared first, so it stays empty when the new item
     * has no detectObject.
     */
    private val localDetectItemList = mutableListOf<DetectItem>()
    private val _itemData = MutableLiveData<ItemData>()
    val itemData: LiveData<ItemData> = _itemData

    private val _detectItemList = MediatorLiveData<Event<List<DetectItem>>>()
    val detectItemList: LiveData<Event<List<DetectItem>>> = _detectItemList

    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: MutableLiveData<Event<Unit>> = _closeEvent


    private val _clickSearchTab = MutableLiveData<Event<Unit>>()
    val clickSearchTab: MutableLiveData<Event<Unit>>
        get() = _clickSearchTab

    private val _clickManualTabTab = MutableLiveData<Event<Unit>>()
    val clickManualTabTab: MutableLiveData<Event<Unit>>
        get() = _clickManualTabTab

    private val _selectTabPosition = MutableLiveData<TipsTagItemDetailTab>()
    val selectTabPosition: MutableLiveData<TipsTagItemDetailTab>
        get() = _selectTabPosition


    private val _colorAndCategoryResource = MutableLiveData<Unit>()

    /**
     * switchMap drops the previous use case LiveData whenever the trigger emits, so observers only
     * get results from the latest request.
     */
    val colorAndCategory: LiveData<Resource<SearchTagColorValue>> =
        _colorAndCategoryResource.switchMap {
            getSearchTagColorPaletteUserCase.invoke(it)
        }

    fun selectTabPosition(tab: TipsTagItemDetailTab) {
        _selectTabPosition.value = tab
    }

    fun clickManualTabTab() {
        _clickManualTabTab.value = Event(Unit)
    }

    fun clickSearchTab() {
        _clickSearchTab.value = Event(Unit)
    }

    fun closeEvent() {
        _closeEvent.value = Event(Unit)
    }

    /**
     * True only when showMyCloseTutorial is set and enterAddNewItemPageShowTutorial is not.
     */
    fun getMyCloseTutorialState() =
        sharedPreferenceStorage.showMyCloseTutorial && !sharedPreferenceStorage.enterAddNewItemPageShowTutorial

    /**
     * Publishes the item and copies its detected results into localDetectItemList. The results are
     * changed in place, so the objects held by itemData see the same changes.
     */
    fun setItemData(itemData: ItemData, isManualUpdate: Boolean = false) {
        _itemData.value = itemData
        localDetectItemList.clear()
        itemData.detectObject?.let { objectData ->
            objectData.results.map {
                // Example: a tagged result with sizeName "M" and initialSizeName "S" becomes "S"
                // and untagged when isManualUpdate is true. When isManualUpdate is false it keeps
                // "M".
                if (it.isTagged && isManualUpdate) {
                    it.sizeName = it.initialSizeName
                    it.isTagged = false
                }
            }
            localDetectItemList.addAll(objectData.results)
        }
    }

    fun getColorAndCategoryResource() {
        // MutableLiveData dispatches every setValue even when the value is equal, so each call
        // triggers a fresh palette request.
        _colorAndCategoryResource.value = Unit
    }
}
