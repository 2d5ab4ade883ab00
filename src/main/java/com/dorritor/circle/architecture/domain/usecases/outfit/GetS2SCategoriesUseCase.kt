/*
 * Fetches the S2S category list: it takes no input (Unit) and maps the repository's response
 * Single to its items field, so callers never see the wrapping response object.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

import com.dorritor.circle.architecture.data.entities.S2SCategory
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import io.reactivex.Single

 class GetS2SCategoriesUseCase constructor(private val outfitRepository: OutfitRepository) :
    SingleUseCase<Unit, List<S2SCategory>>() {
    override fun execute(parameter: Unit): Single<List<S2SCategory>> {
        return outfitRepository.getS2SCategories().map { it.items }
    }
}
