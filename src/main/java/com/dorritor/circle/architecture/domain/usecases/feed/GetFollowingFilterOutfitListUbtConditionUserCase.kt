/*
 * Builds the condition string for the following feed's outfit filter from the stored gender
 * selection and the given region types. Unlike the explore use case, it does not read recency from
 * preferences.
 */
package com.dorritor.circle.architecture.domain.usecases.feed

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.Recency
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import com.dorritor.circle.ui.setting.region.RegionType

class GetFollowingFilterOutfitListUbtConditionUserCase(
    private val preferenceStorage: SharedPreferenceStorage
) :
    CoroutineUseCase<List<RegionType>, String>() {
    override suspend fun execute(parameters: List<RegionType>): String {

        // The guest key is used for anonymous users, and filterGenderUserId is used otherwise.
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

        // Recency is always DAILY's traceKey in lowercase. The "&fr=" part appears only when at
        // least one region is passed.
        return "fg=$selected&recency=${Recency.DAILY.traceKey.lowercase()}" +
                if (parameters.isEmpty()) ""
                else "&fr=$selectedOutfitFilterRegions"
    }
}
