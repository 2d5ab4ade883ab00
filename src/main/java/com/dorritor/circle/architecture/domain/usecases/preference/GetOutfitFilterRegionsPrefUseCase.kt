/*
 * Returns the saved outfit filter regions as RegionType values, mapping each stored value through
 * findRegionTypeByValue.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.setting.region.findRegionTypeByValue
import javax.inject.Inject

class GetOutfitFilterRegionsPrefUseCase @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage
) : CoroutineUseCase<Unit, List<RegionType>>() {

    override suspend fun execute(parameters: Unit): List<RegionType> {
        // An empty stored collection gives an empty list with no default added, unlike the genders
        // lookup, which falls back to ALL.
        return preferenceStorage.outfitFilterRegions.map {
            findRegionTypeByValue(it)
        }
    }
}
