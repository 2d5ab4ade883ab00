/*
 * Sends a star count-up for an item detail by handing the Int to itemDetailStarCountUp. Unlike
 * PostOutfitStarCountUpUseCase, it returns the response without tagging it with a position or id.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item

import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class PostItemDetailStarCountUpUseCase @Inject constructor(private val itemDetailRepository: ItemDetailRepository) :
    SingleUseCase<Int, PostOutfitStarResponse>() {
    override fun execute(parameters: Int): Single<PostOutfitStarResponse> {
        return itemDetailRepository.itemDetailStarCountUp(parameters)
    }
}
