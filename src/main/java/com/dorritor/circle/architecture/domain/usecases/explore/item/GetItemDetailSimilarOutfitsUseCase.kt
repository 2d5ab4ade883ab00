/*
 * Loads outfits similar to an item as a Single, paging through the repository by id, result limit
 * and page.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item

import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.SimilarOutfitResponse

import io.reactivex.Single

import javax.inject.Inject

class GetItemDetailSimilarOutfitsUseCase @Inject constructor(private val itemDetailRepository: ItemDetailRepository) :
    SingleUseCase<ItemDetailSimilarParams, SimilarOutfitResponse>() {
    override fun execute(parameters: ItemDetailSimilarParams): Single<SimilarOutfitResponse> {
        // Here the params object is unpacked into three separate arguments.
        // ItemDetailSimilarParams has no defaults, so every caller must choose the limit and the
        // page.
        return itemDetailRepository.getItemDetailSimilarOutfits(parameters.id, parameters.resultLimit, parameters.page)
    }
}
