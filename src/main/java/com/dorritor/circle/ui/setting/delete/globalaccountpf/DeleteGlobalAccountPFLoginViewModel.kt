/*
 * Exposes the app's current region type, read once from shared preferences when the view model is
 * built, so later preference changes are not seen here.
 */
package com.dorritor.circle.ui.setting.delete.globalaccountpf

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.ui.setting.region.RegionType
import javax.inject.Inject

class DeleteGlobalAccountPFLoginViewModel
    @Inject
    constructor(
        preferenceStorage: SharedPreferenceStorage,
    ) : ViewModel() {
        val currentRegionType: RegionType = preferenceStorage.currentAppRegionType
    }
