/*
 * Saves the picked region's code, not its value, as the region filter. GetPopularUsersUseCase maps
 * that code back to a RegionType id, and an empty code makes it fall back to the current app
 * region.
 */
package com.dorritor.circle.architecture.domain.usecases.user.popular

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.widget.filter.IPickerData
import com.dorritor.circle.ui.setting.region.RegionType

import javax.inject.Inject

class SavePopularUserFilterRegionUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : UseCase<IPickerData<RegionType>, Unit>() {

    override fun execute(parameter: IPickerData<RegionType>) {
        preferenceStorage.userFilterRegion = parameter.data.regionCode()
    }
}
