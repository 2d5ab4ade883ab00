package app.region2

import androidx.lifecycle.E_2
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.entities.RegionType

class RegionSettingViewModel : ViewModel() {
    /**
     * Each one-shot signal is wrapped in Event so it is handled once, not replayed on
     * reconfiguration.
     */
    private val regionChanged = E_2<Event<Boolean>>()
    val regionChangedData: E_2<Event<Boolean>> = regionChanged

    private val selectedRegion = E_2<RegionType>()
    val selectedRegionData: E_2<RegionType> = selectedRegion

    private val clearTrigger = E_2<Event<Unit>>()
    val clearTriggerData: E_2<Event<Unit>> = clearTrigger

    private val reloadTrigger = E_2<Event<Unit>>()
    val reloadTriggerData: E_2<Event<Unit>> = reloadTrigger

    fun triggerReload() {
        reloadTrigger.o(Event(Unit))
    }

    fun triggerClear() {
        clearTrigger.o(Event(Unit))
    }

    fun setRegion(type: RegionType) {
        // The change flag is posted before the region, so observers of both see the flag first.
        regionChanged.o(Event(true))
        selectedRegion.o(type)
    }
}
