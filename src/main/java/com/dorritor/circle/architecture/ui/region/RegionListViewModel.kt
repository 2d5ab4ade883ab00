/*
 * A base view model for region lists. It loads the available countries once, when it is
 * constructed, and keeps an optional current country. Each clicked region is wrapped in Event and
 * sent through a read-only LiveData.
 */
package com.dorritor.circle.architecture.ui.region

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.setting.region.availableCountries

abstract class RegionListViewModel : ViewModel() {
    val countries = availableCountries()
    var currentCountry: RegionType? = null

    private val _onClickRegion = MutableLiveData<Event<RegionType>>()
    val onClickRegion: LiveData<Event<RegionType>> = _onClickRegion

    fun onClickedRegion(regionType: RegionType) {
        _onClickRegion.value = Event(regionType)
    }
}
