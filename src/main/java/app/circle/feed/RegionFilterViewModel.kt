/*
 * Holds the state of the region filter sheet. Filter buttons are built from
 * `RegionUtils.getSortedRegions()`, and a button is marked selected when its region is in
 * `selectedRegionList`. The list is then published through `regionFilterButtons` with `postValue`.
 * `updateRegionSelectedStatus` toggles a button inside the published list only and leaves
 * `selectedRegionList` unchanged. Option picks and apply clicks are passed on as `Event`s.
 */
package app.circle.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.widget.filter.FilterButtonModel
import com.dorritor.circle.ui.setting.region.RegionType
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.Event

class RegionFilterViewModel : ViewModel() {
    /**
     * Public and mutable, so callers fill it directly. Its contents decide `isSelected` only when
     * buttons are rebuilt.
     */
    val selectedRegionList = mutableListOf<RegionType>()
    private var regionList: List<RegionType> = listOf()
    private val selectedOptionLiveData = MutableLiveData<Event<GenderOptionData>>()
    val optionSelectedLiveData = selectedOptionLiveData

    private val applyClickMutableLiveData = MutableLiveData<Event<List<*>>>()
    val applyClickEvent = applyClickMutableLiveData

    private val regionFilterButtonsLiveData: MutableLiveData<List<FilterButtonModel>> = MutableLiveData()
    val regionFilterButtons: LiveData<List<FilterButtonModel>> = regionFilterButtonsLiveData

    fun selectOption(optionRadioData: GenderOptionData) {
        selectedOptionLiveData.value = Event(optionRadioData)
    }

    fun applyClickEvent(selectedList: List<*>) {
        applyClickMutableLiveData.value = Event(selectedList)
    }

    fun clearSelectedRegions() {
        selectedRegionList.clear()
        // `postValue` delivers the new list on the main thread later, so
        // `regionFilterButtons.value` read straight after this call still holds the old list.
        regionFilterButtonsLiveData.postValue(availableRegionFilterButtons())
    }

    fun availableRegionFilterButtons(): List<FilterButtonModel> {
        return RegionUtils.getSortedRegions().map {
            // The button id is the hash of the region's locale, widened to `Long`. The region
            // itself goes into `data` so a clicked button can be mapped back to its region.
            FilterButtonModel(
                it.locale.hashCode().toLong(),
                labelRes = it.wordingRes,
                isSelected = selectedRegionList.contains(it),
                data = it
            )
        }
    }

    fun updateRegionList() {
        // Refreshes the cached region order. The buttons below are built from this same list.
        regionList = RegionUtils.getSortedRegions()
        val regionFilterButtons = regionList.map { region ->
            FilterButtonModel(
                region.locale.hashCode().toLong(),
                labelRes = region.wordingRes,
                isSelected = selectedRegionList.contains(region),
                data = region
            )
        }
        regionFilterButtonsLiveData.postValue(regionFilterButtons)
    }

    fun updateRegionSelectedStatus(regionFilterButton: FilterButtonModel) {
        // Returns early with no change until a button list has been delivered by
        // `updateRegionList` or `clearSelectedRegions`.
        val updatedRegionFilterButtonList =
            regionFilterButtonsLiveData.value?.toMutableList() ?: return
        // Found by `equals`, so the button passed in must match the current entry exactly,
        // including its `isSelected`. A button from an older list gives -1, and the call does
        // nothing.
        val position = updatedRegionFilterButtonList.indexOf(regionFilterButton)
        if (position != -1) {
            // The new flag is the inverse of the passed button's flag. For example, an unselected
            // button at index 3 is replaced by a selected copy at index 3, and the order of the
            // list is kept.
            val updatedRegionFilterButton =
                updatedRegionFilterButtonList[position].copy(isSelected = !regionFilterButton.isSelected)
            updatedRegionFilterButtonList.removeAt(position)
            updatedRegionFilterButtonList.add(position, updatedRegionFilterButton)
            regionFilterButtonsLiveData.postValue(updatedRegionFilterButtonList)
        }
    }
}
