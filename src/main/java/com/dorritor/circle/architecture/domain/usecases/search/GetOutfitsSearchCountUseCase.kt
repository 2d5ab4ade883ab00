/*
 * Asks the outfit repository how many outfits match the keyword and profile filters, and emits
 * that number as a Single. The arguments follow the same order as the hashtag count query, but the
 * outfit count call is used.
 */
package com.dorritor.circle.architecture.domain.usecases.search

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import outfit.OutfitRepository
import io.reactivex.Single
import params.OutfitSearchParameters

class GetOutfitsSearchCountUseCase(
    private val outfitRepository: OutfitRepository
) : SingleUseCase<OutfitSearchParameters, Int>() {

    override fun execute(parameters: OutfitSearchParameters): Single<Int> {
        return outfitRepository.getOutfitsSearchCount(
            parameters.keyword,
            parameters.regions,
            parameters.genders,
            parameters.minHeight,
            parameters.maxHeight,
            parameters.ages,
            parameters.categories
        ).map {
            it.count
        }
    }
}
