/*
 * Wraps the repository's star count-down request as a single use case. The Int it is given goes
 * straight to itemDetailStarCountDown, and the returned Single is passed back with no mapping or
 * error handling added.
 */
package com.dorritor.circle.architecture.domain.usecases.explore.item

import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class DeleteItemDetailStarCountDownUseCase @Inject constructor(private val itemDetailRepository: ItemDetailRepository) :
    SingleUseCase<Int, PostOutfitStarResponse>() {
    override fun execute(parameters: Int): Single<PostOutfitStarResponse> {
        return itemDetailRepository.itemDetailStarCountDown(parameters)
    }
}
