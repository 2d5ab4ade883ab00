/*
 * Login-flow region list view model that preselects the country matching the stored app region
 * when it is created.
 */
package com.dorritor.circle.architecture.ui.user

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.ui.region.RegionListViewModel
import com.dorritor.circle.ui.setting.region.findRegionTypeByRegionCode

import javax.inject.Inject

class LoginRegionListViewModel @Inject constructor(
    preferenceStorage: SharedPreferenceStorage
) : RegionListViewModel() {

    init {
        // The region is read once, in init, so a later change to the preference does not update
        // this instance.
        setCurrentCountry(findRegionTypeByRegionCode(preferenceStorage.currentAppRegion))
    }
}
