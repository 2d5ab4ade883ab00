package app.region3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.ui.setting.region.RegionType

class RegionViewModel(private val preferenceStorage: PreferenceStorage) : ViewModel() {
    /**
     * Read once from stored preferences at construction; later changes go through setRegion, not
     * storage.
     */
    var region = RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)
        private set

    private val mutableRegionChange = MutableLiveData<Event<RegionType>>()
    val regionChange: MutableLiveData<Event<RegionType>> = mutableRegionChange

    /**
     * Updates the held region first so readers reacting to the event see the new value.
     */
    fun setRegion(regionType: RegionType) {
        region = regionType
        mutableRegionChange.setValue(Event(regionType))
    }
}
