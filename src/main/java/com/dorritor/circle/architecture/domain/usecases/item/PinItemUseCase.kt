/*
 * Raises an item's star count through the item detail repository and returns the response tagged
 * with that item's id.
 */
package com.dorritor.circle.architecture.domain.usecases.item

import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.domain.common.FlowUseCase
import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository
import io.reactivex.Single

class PinItemUseCase(private val outfitRepository: ItemDetailRepository) :
    FlowUseCase<Int, PostOutfitStarResponse>() {

    override fun execute(parameter: Int): Single<PostOutfitStarResponse> {
        return outfitRepository.itemDetailStarCountUp(parameter).map {
            // The id is set on the same response object, so callers can tell which item the reply
            // belongs to.
            it.idPfItem = parameter
            return@map it
        }
    }
}
