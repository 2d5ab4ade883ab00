/*
 * Runs an outfit search by spreading an OutfitSearchRequest into the positional arguments of
 * OutfitRepository.searchOutfit and returning its Single<SearchOutfitResponse>.
 */
package com.dorritor.circle.architecture.domain.usecases.search.outfit

import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.SearchOutfitResponse

import io.reactivex.Single

import javax.inject.Inject

class OutfitSearchUseCase @Inject constructor(
    private val outFitRepository: OutfitRepository
) : SingleUseCase<OutfitSearchRequest, SearchOutfitResponse>(AsyncSingleTransformer()) {

    public override fun execute(parameter: OutfitSearchRequest): Single<SearchOutfitResponse> {
        // Regions are mapped through regionCode() and genders through value. A null list stays
        // null rather than becoming empty. Arguments are positional, so their order must match
        // searchOutfit's parameter list.
        return outFitRepository
            .searchOutfit(
                parameter.keyword,
                parameter.regions?.map { it.regionCode() },
                parameter.genders?.map { it.value },
                parameter.min,
                parameter.max,
                parameter.upColorCode,
                parameter.bottomColorCode,
                parameter.sorting,
                parameter.resultLimit,
                parameter.page

            )
    }
}
