/*
 * Holds the chosen region and a sorted region list, and emits Event-wrapped region choices on
 * regionEvent.
 */
package ui.region

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.ui.setting.region.RegionType

abstract class RegionViewModel : ViewModel() {
    var selectedRegion: RegionType? = null
    val regions: List<RegionType>
    private val mutableRegionEvent: MutableLiveData<Event<RegionType>>
    val regionEvent: LiveData<Event<RegionType>>
    fun publishRegion(regionType: RegionType) {
        // LiveData.setValue must be called on the main thread.
        mutableRegionEvent.value = Event(regionType)
    }

    init {
        // The sorted list is loaded once, when the view model is created.
        regions = RegionUtils.getSortedRegions()
        mutableRegionEvent = MutableLiveData<Event<RegionType>>()
        regionEvent = mutableRegionEvent
    }
}
