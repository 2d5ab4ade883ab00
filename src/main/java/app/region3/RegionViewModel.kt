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

    // Raised with true on every setRegion, so a region list opened for sign-up can close.
    val regionChangedData = MutableLiveData<Event<Boolean>>()

    // The last chosen region as plain state, so a screen created later still sees it.
    val selectedRegionData = MutableLiveData<RegionType>()

    // One-shot signals from the drop-ins tips sheet to the login screen.
    val clearTriggerData = MutableLiveData<Event<Unit>>()
    val reloadTriggerData = MutableLiveData<Event<Unit>>()

    fun triggerClear() {
        clearTriggerData.value = Event(Unit)
    }

    fun triggerReload() {
        reloadTriggerData.value = Event(Unit)
    }

    /**
     * Updates the held region first so readers reacting to the event see the new value.
     */
    fun setRegion(regionType: RegionType) {
        region = regionType
        mutableRegionChange.setValue(Event(regionType))
        regionChangedData.value = Event(true)
        selectedRegionData.value = regionType
    }
}
