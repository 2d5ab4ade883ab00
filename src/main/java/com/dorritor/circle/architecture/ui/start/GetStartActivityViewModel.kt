/*
 * Holds the region chosen on the get-start screen. It starts from the region code saved in
 * SharedPreferenceStorage, and when updateRegion is called it stores the new RegionType and also
 * emits it, wrapped in an Event, to observers.
 */
package com.dorritor.circle.architecture.ui.start

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.setting.region.findRegionTypeByRegionCode

import javax.inject.Inject

class GetStartActivityViewModel @Inject constructor(
    val preferenceStorage: SharedPreferenceStorage
) : ViewModel() {


    /**
     * This is null when findRegionTypeByRegionCode finds no match for the stored code; it is
     * assigned in init because it has no initializer.
     */
    var currentCountry: RegionType?
    private val _updateRegion = MutableLiveData<Event<RegionType>>()
    val updateRegion = _updateRegion
    fun updateRegion(regionType: RegionType) {
        currentCountry = regionType
        _updateRegion.value = Event(regionType)
    }

    init {
        currentCountry = findRegionTypeByRegionCode(preferenceStorage.currentAppRegion)
    }
}
