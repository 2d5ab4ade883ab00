/*
 * Stars an outfit through the repository and tags the response with the caller's outfit id and
 * position. A subscriber can then tell which entry the result belongs to.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item

import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class PostOutfitStarCountUpUseCase @Inject constructor(private val itemDetailRepository: ItemDetailRepository) :
    SingleUseCase<AddStarParameters, PostOutfitStarResponse>() {
    override fun execute(parameters: AddStarParameters): Single<PostOutfitStarResponse> {
        // map changes the response object in place and returns that same object. For example, id
        // 12 at position 3 yields a response with outfitId 12 and position 3, whatever values the
        // repository had set.
        return itemDetailRepository.outfitStarCountUp(parameters.id).map {
            it.position = parameters.position
            it.outfitId = parameters.id
            it
        }
    }
}
