/*
 * Holds region screen signals as LiveData: a region-changed event, the selected RegionType, and
 * unit events for clear and reload. Each private field is exposed under a second name with the
 * same mutable type, so observers can also write to it. All setters use setValue, so they must run
 * on the main thread.
 */
package app.region2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.ui.setting.region.RegionType

class RegionSettingViewModel : ViewModel() {
    private val regionChanged = MutableLiveData<Event<Boolean>>()
    val regionChangedData: MutableLiveData<Event<Boolean>> = regionChanged

    private val selectedRegion = MutableLiveData<RegionType>()
    val selectedRegionData: MutableLiveData<RegionType> = selectedRegion

    private val clearTrigger = MutableLiveData<Event<Unit>>()
    val clearTriggerData: MutableLiveData<Event<Unit>> = clearTrigger

    private val reloadTrigger = MutableLiveData<Event<Unit>>()
    val reloadTriggerData: MutableLiveData<Event<Unit>> = reloadTrigger

    fun triggerReload() {
        reloadTrigger.setValue(Event(Unit))
    }

    fun triggerClear() {
        clearTrigger.setValue(Event(Unit))
    }

    /**
     * The change flag is set before the region, so its observers run before the region's observers
     * see the new type.
     */
    fun setRegion(type: RegionType) {
        regionChanged.setValue(Event(true))
        selectedRegion.setValue(type)
    }
}
