package com.dorritor.circle.architecture.domain.usecases.explore

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase
import com.dorritor.circle.ui.setting.region.RegionType
import wa.GenderMapper
import wa.RecencyMapper

class GetExploreFilterOutfitListUbtConditionUseCase(
    private val preferenceStorage: SharedPreferenceStorage
) :
    CoroutineUseCase<List<RegionType>, String>() {
    override suspend fun execute(parameters: List<RegionType>): String {
        // Guests read genders from a fixed key and signed-in users from filterGenderUserId, so the
        // two selections stay separate.
        val key =
            if (preferenceStorage.isAnonymousUser())
                "KEY_GUEST_OUTFIT_GENDERS"
            else preferenceStorage.filterGenderUserId

        // Stored ids are parsed with toInt(), so a non-numeric entry throws. An empty set falls
        // back to the ALL trace key.
        val selected =
            preferenceStorage.getStringSet(key)
                .map { GenderMapper.genderIdToGender(it.toInt()).value }
                .ifEmpty { listOf(OutfitGender.ALL.traceKey) }
                .joinToString(",")

        val selectedOutfitFilterRegions = parameters.joinToString(",") { it.regionCode() }

        val recency = RecencyMapper.recencyIdToRecency(
            preferenceStorage.getOutfitFilterRecency()
        )
        // The "fr" part appears only when regions are given, e.g. "fg=a,b&recency=r&fr=x,y".
        return "fg=$selected&recency=${recency.traceKey}" +
                if (parameters.isEmpty()) ""
                else "&fr=$selectedOutfitFilterRegions"
    }
}
