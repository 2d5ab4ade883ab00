/*
 * Saves the selected outfit filter regions by storing the value of each RegionType as a set.
 */
package com.dorritor.circle.architecture.domain.usecases.preference

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import com.dorritor.circle.ui.setting.region.RegionType
import javax.inject.Inject

class SaveOutfitFilterRegionsPrefUseCase @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage
) : CoroutineUseCase<List<RegionType>, Unit>() {

    override suspend fun execute(parameters: List<RegionType>) {
        // toSet drops repeated regions, so reading back returns each region once and need not keep
        // the list order.
        preferenceStorage.outfitFilterRegions = parameters.map {
            it.value
        }.toSet()
    }
}
