/*
 * Asks the outfit repository how many hashtag search results match a set of filters, and emits
 * just that number as a Single.
 */
package com.dorritor.circle.architecture.domain.usecases.search

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import outfit.OutfitRepository
import io.reactivex.Single
import params.SearchParameters

class GetHashTagsSearchCountUseCase(
    private val outfitRepository: OutfitRepository
) : SingleUseCase<SearchParameters, Int>() {
    override fun execute(parameter: SearchParameters): Single<Int> {
        return outfitRepository.getHashTagsSearchCount(
            parameter.keyword,
            parameter.regions,
            parameter.genders,
            parameter.minHeight,
            parameter.maxHeight,
            parameter.ages,
            parameter.categories
        ).map {
            // Only the count survives; the rest of the response is dropped.
            it.count
        }
    }
}
