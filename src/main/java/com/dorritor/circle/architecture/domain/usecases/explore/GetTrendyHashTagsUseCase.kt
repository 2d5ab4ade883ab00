/*
 * Requests the hashtag ranking for the current app region and the user's gender filter, reading
 * both from preferences. The gender list follows the same rule as the explore outfits request: a
 * guest key or the user's filter key, integer parsing, and an empty list whenever ALL is present.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

import com.dorritor.circle.architecture.data.entities.ExploreHashTagsResponse
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.data.repositories.explore.ExploreRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.ui.setting.region.findRegionTypeByRegionCode
import io.reactivex.Single
import javax.inject.Inject

class GetTrendyHashTagsUseCase @Inject constructor(
    private val exploreRepository: ExploreRepository,
    private val preferenceStorage: SharedPreferenceStorage
) : SingleUseCase<Unit, ExploreHashTagsResponse>(AsyncSingleTransformer()) {
    override fun execute(parameters: Unit): Single<ExploreHashTagsResponse> {
        val userId = if (preferenceStorage.isAnonymousUser) {
            "KEY_GUEST_OUTFIT_GENDERS"
        } else {
            preferenceStorage.filterGenderUserId
        }
        val genderList = preferenceStorage.getStringSet(userId).map { it.toInt() }
        val finalGenderList: List<Int>
        if (genderList.contains(OutfitGender.ALL.value)) {
            finalGenderList = listOf()
        } else {
            finalGenderList = genderList
        }
        // The stored region code is mapped through findRegionTypeByRegionCode and its value is
        // sent unchanged. Unlike in the popular-users request, a global region is not replaced by
        // an empty string here.
        val region =
            findRegionTypeByRegionCode(preferenceStorage.currentAppRegion).value
        return exploreRepository.getHashTagsRanking(
            region,
            finalGenderList
        )
    }
}
