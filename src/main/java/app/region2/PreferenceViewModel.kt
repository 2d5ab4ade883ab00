/*
 * Seeds the inherited selected region from the app region code held in preference storage when the
 * view model is built.
 */
package app.region2

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.region4.RegionUtils
import ui.region.RegionViewModel

class PreferenceViewModel(preferenceStorage: RenleriaPreferences) : RegionViewModel() {
    init {
        selectedRegion = RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)
    }
}
