/*
 * Counts the outfits matching a filter. It passes the caller's countries, genders and height
 * bounds to the repository, adding a recency value read from shared preferences on each call.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

import com.dorritor.circle.architecture.data.entities.FilterOutfitsCountEntity
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetFilterOutfitsCountUseCase @Inject constructor(
    private val outfitRepository: OutfitRepository,
    private val preferenceStorage: SharedPreferenceStorage
) : SingleUseCase<GetFilterOutfitsCountParam, FilterOutfitsCountEntity>() {

    override fun execute(parameter: GetFilterOutfitsCountParam): Single<FilterOutfitsCountEntity> {
        return outfitRepository.getFilterOutfitsCount(
            parameter.locationCountry,
            parameter.optionGender,
            preferenceStorage.outfitFilterRecency,
            parameter.minHeight,
            parameter.maxHeight
        )
    }
}
