/*
 * Builds the explore outfit request by merging the caller's filter parameters with the gender and
 * recency filters kept in preferences, and returns the repository's Single as is. The gender set
 * is read from a key chosen by whether the user is anonymous. Its entries are turned into
 * integers, and the set becomes an empty list when it contains the ALL value. Height bounds become
 * nullable values before the call, and the ranking mode is always daily.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.OutfitExploreResponse
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class GetExploreOutfitImagesUseCase @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage,
    private val outfitRepository: OutfitRepository
) : SingleUseCase<GetExploreOutfitImagesParams, OutfitExploreResponse>(AsyncSingleTransformer()) {

    override fun execute(parameter: GetExploreOutfitImagesParams): Single<OutfitExploreResponse> {
        // Guests share one fixed preference key, while signed-in users read the set stored under
        // their filterGenderUserId.
        val userId = if (preferenceStorage.isAnonymousUser) {
            "KEY_GUEST_OUTFIT_GENDERS"
        } else {
            preferenceStorage.filterGenderUserId
        }
        // Each stored string must parse as an Int, or toInt throws NumberFormatException before
        // any request is built.
        val genderList = preferenceStorage.getStringSet(userId).map { it.toInt() }
        val finalGenderList: List<Int>
        // If ALL is among the selections, the other selected values are dropped as well, because
        // an empty list replaces the whole set.
        if (genderList.contains(OutfitGender.ALL.value)) {
            finalGenderList = listOf()
        } else {
            finalGenderList = genderList
        }
        // -1 and 999 mean the height range is open on that side
        var minHeight: Int? = parameter.heightRange?.let { heightRange ->
            if (heightRange.min == -1) null else heightRange.min
        }
        var maxHeight: Int? = parameter.heightRange?.let { heightRange ->
            if (heightRange.max == 999) null else heightRange.max
        }

        Timber.d("foryou api real call start time:%s", System.currentTimeMillis().toString())

        // Recency comes from preferences rather than from the parameters, and brandIds is passed
        // through the branId argument.
        return outfitRepository.getExploreOutfits(
            optionGender = finalGenderList,
            optionRecency = preferenceStorage.outfitFilterRecency,
            locationCountry = parameter.locationCountry,
            minHeight = minHeight,
            maxHeight = maxHeight,
            rankingManner = "daily_ranking",
            resultLimit = parameter.limit,
            page = parameter.page,
            topColorCode = parameter.topColorCode,
            bottomColorCode = parameter.bottomColorCode,
            branId = parameter.brandIds
        )
    }
}
