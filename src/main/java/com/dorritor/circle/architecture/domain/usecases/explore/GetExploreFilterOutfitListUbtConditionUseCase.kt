/*
 * Builds a query-style condition string from the stored gender filter, the stored outfit recency
 * and the region types passed in.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.architecture.data.entities.Recency

class GetExploreFilterOutfitListUbtConditionUseCase(
    private val preferenceStorage: SharedPreferenceStorage
) :
    CoroutineUseCase<List<RegionType>, String>() {
    override suspend fun execute(parameters: List<RegionType>): String {
        // Anonymous users read their genders from a fixed guest key, while signed-in users read
        // them from the key held in filterGenderUserId.
        val key =
            if (preferenceStorage.isAnonymousUser)
                "KEY_GUEST_OUTFIT_GENDERS"
            else preferenceStorage.filterGenderUserId

        val selected =
            preferenceStorage.getStringSet(key)
                .map { id -> (OutfitGender.values().find { it.value == id.toInt() } ?: OutfitGender.ALL).value }
                .ifEmpty { listOf(OutfitGender.ALL.traceKey) }
                .joinToString(",")

        val selectedOutfitFilterRegions = parameters.joinToString(",") { it.regionCode() }

        // A stored recency that matches no Recency value falls back to DAILY.
        val recency = Recency.values().find {
            it.value == preferenceStorage.outfitFilterRecency
        } ?: Recency.DAILY
        // The fr segment is added only when regions are given. For example, an empty list produces
        // just "fg=…&recency=…".
        return "fg=$selected&recency=${recency.traceKey}" +
                if (parameters.isEmpty()) ""
                else "&fr=$selectedOutfitFilterRegions"
    }
}
