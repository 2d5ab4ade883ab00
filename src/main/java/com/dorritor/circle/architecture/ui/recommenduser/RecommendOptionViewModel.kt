/*
 * Shares state across the option dialogs. Option taps and the apply action are wrapped in Event
 * and set with setValue, which must run on the main thread. Region filter buttons are built from
 * availableCountries and marked selected when found in selectedRegionList.
 * updateRegionSelectedStatus toggles one button in the current list, and clearFilter empties the
 * selection and rebuilds the list.
 */
package com.dorritor.circle.architecture.ui.recommenduser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.widget.filter.FilterButtonModel
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.setting.region.availableCountries
import javax.inject.Inject

class RecommendOptionViewModel
@Inject constructor() : ViewModel() {
    // Holds the chosen regions. In this class it is only read when building buttons and is emptied
    // by clearFilter.
    val selectedRegionList = mutableListOf<RegionType>()
    var tempRegionRanges = listOf<RegionType>()

    private val _optionItemClickEvent = MutableLiveData<Event<OptionRadioData>>()
    val optionItemClickEvent: MutableLiveData<Event<OptionRadioData>> get() = _optionItemClickEvent

    private val _applyClickEvent = MutableLiveData<Event<List<RegionType>>>()
    val applyClickEvent: MutableLiveData<Event<List<RegionType>>> get() = _applyClickEvent

    fun optionItemClickEvent(
        optionRadioData: OptionRadioData
    ) {
        _optionItemClickEvent.value = Event(optionRadioData)
    }

    fun applyClickEvent(selectedList: List<RegionType>) {
        _applyClickEvent.value = Event(selectedList)
    }

    private val mutableFilterRegions: MutableLiveData<List<FilterButtonModel>> =
        MutableLiveData()
    val filterRegions: LiveData<List<FilterButtonModel>> = mutableFilterRegions



    fun updateRegionList() {
        // Keeps the fetched countries in tempRegionRanges so other code can read them.
        tempRegionRanges = availableCountries()
        mutableFilterRegions.postValue(
            tempRegionRanges.map {
                // The id comes from the locale's hash code, so regions with equal locales get the
                // same id.
                FilterButtonModel(
                    id = it.locale.hashCode().toLong(),
                    labelRes = it.wordingRes,
                    isSelected = selectedRegionList.contains(it),
                    data = it
                )
            }
        )
    }

    fun updateRegionSelectedStatus(regionFilterButton: FilterButtonModel) {
        // find out the old filter button
        val oldFilterButtons = mutableFilterRegions.value ?: return
        val newFilterButtons = oldFilterButtons.toMutableList()
        // indexOf uses data-class equality, so the passed button must match a listed one in every
        // field, including isSelected. If nothing matches, nothing is posted.
        val foundPosition = oldFilterButtons.indexOf(regionFilterButton)
        if (foundPosition != -1) {
            // Flips the passed state, for example false becomes true, and the new button goes back
            // into the same position.
            val newFilterButton = oldFilterButtons[foundPosition].copy(isSelected = !regionFilterButton.isSelected)
            newFilterButtons.removeAt(foundPosition)
            newFilterButtons.add(foundPosition, newFilterButton)
            mutableFilterRegions.postValue(newFilterButtons)
        }
    }

    fun availableRegionFilterButtons(): List<FilterButtonModel> {
        return availableCountries().map {
            FilterButtonModel(
                id = it.locale.hashCode().toLong(),
                labelRes = it.wordingRes,
                isSelected = selectedRegionList.contains(it),
                data = it
            )
        }
    }

    // With the selection empty, every rebuilt button has isSelected set to false.
    fun clearFilter() {
        selectedRegionList.clear()
        mutableFilterRegions.postValue(availableRegionFilterButtons())
    }
}
