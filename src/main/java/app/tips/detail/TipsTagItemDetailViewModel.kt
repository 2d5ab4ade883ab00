/*
 * Holds the tag item detail screen's state: the current ItemData, the selected tab, and one-shot
 * events for close and tab clicks, each observed as LiveData. getColorAndCategoryResource sets a
 * Unit trigger, and switchMap turns it into the palette use case's LiveData. setItemData publishes
 * the new item and rebuilds selectedDetectItems from its detection results.
 */
package app.tips.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.outfit.ColorPaletteUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tips.detail.TipsTagItemDetailTab
import com.dorritor.circle.data.model.DetectItem

class TipsTagItemDetailViewModel(
    private val getSearchTagColorPaletteUserCase: ColorPaletteUseCase,
    private val sharedPreferenceStorage: RenleriaPreferences
) : ViewModel() {

    /**
     * Filled only by setItemData, and cleared on every call.
     */
    private val selectedDetectItems = ArrayList<DetectItem>()

    private val _itemData = MutableLiveData<ItemData>()
    val itemData: LiveData<ItemData> = _itemData

    private val _detectItemList = MediatorLiveData<Any>()
    val detectItemList: LiveData<Any> = _detectItemList

    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: MutableLiveData<Event<Unit>> = _closeEvent

    private val _clickSearchTab = MutableLiveData<Event<Unit>>()
    val clickSearchTab: MutableLiveData<Event<Unit>> =
        _clickSearchTab

    private val _clickManualTabTab = MutableLiveData<Event<Unit>>()
    val clickManualTabTab: MutableLiveData<Event<Unit>> = _clickManualTabTab

    private val _selectTabPosition = MutableLiveData<TipsTagItemDetailTab>()
    val selectTabPosition: MutableLiveData<TipsTagItemDetailTab> = _selectTabPosition

    private val _colorAndCategory = MutableLiveData<Unit>()
    val colorAndCategory =
         _colorAndCategory.switchMap {
            getSearchTagColorPaletteUserCase(it)
        }

    fun selectTab(tab: TipsTagItemDetailTab) {
        _selectTabPosition.setValue(tab)
    }

    fun clickManualTabTab() {
        _clickManualTabTab.setValue(Event(Unit))
    }

    fun clickSearchTab() {
        _clickSearchTab.setValue(Event(Unit))
    }

    fun closeEvent() {
        _closeEvent.setValue(Event(Unit))
    }

    fun getColorAndCategoryResource() {
        _colorAndCategory.setValue(Unit)
    }

    fun setItemData(itemData: ItemData, isReset: Boolean = false) {
        this._itemData.setValue(itemData)
        // Clearing first stops repeated setItemData calls from piling up old results.
        selectedDetectItems.clear()
        itemData.detectObject?.let {
            // map is used only for its side effects, and the results are changed in place. A
            // tagged result with isReset true gets initialSizeName back and becomes untagged. With
            // isReset false it stays as it was.
            it.results.map {
                // Reset the changed size of tagged items
                if (it.isTagged && isReset) {
                    it.sizeName = it.initialSizeName
                    it.isTagged = false
                }
            }
            // Adds the same result objects, so later edits to them show in both places.
            selectedDetectItems.addAll(it.results)
        }
    }
}
