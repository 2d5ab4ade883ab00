/*
 * Shares the result of a region update with observers as a one-shot success event plus the chosen
 * region.
 */
package com.dorritor.circle.architecture.ui.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.ui.setting.region.RegionType

import javax.inject.Inject

class UserActivityViewModel @Inject constructor() : ViewModel() {
    private val _updateRegionSuccess = MutableLiveData<Event<Boolean>>()
    val updateRegionSuccess: MutableLiveData<Event<Boolean>> = _updateRegionSuccess
    private val _updateRegionData = MutableLiveData<RegionType>()
    val updateRegionData: MutableLiveData<RegionType> = _updateRegionData

    fun updateRegionSuccess(regionType: RegionType) {
        // The event is set before the region, so observers get the success first, and a new Event
        // on each call lets repeated updates fire again.
        _updateRegionSuccess.value = Event(true)
        _updateRegionData.value = regionType
    }



}
