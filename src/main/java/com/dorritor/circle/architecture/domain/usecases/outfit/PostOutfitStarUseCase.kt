/*
 * Runs the same star-posting flow as IncreaseStarUseCase, but as a SingleUseCase given a
 * ComputationScheduler; execute posts the star and returns the repository response with its
 * outfitId set.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class PostOutfitStarUseCase constructor(private val outfitRepository: OutfitRepository) :
    SingleUseCase<Int, PostOutfitStarResponse>(ComputationScheduler()) {

    override fun execute(outfitId:Int): Single<PostOutfitStarResponse> {
        return outfitRepository.postOutfitStar(outfitId).map {
            it.apply {
                // apply mutates and returns the same response, so map emits it carrying the
                // requested id.
                this.outfitId = outfitId
            }
        }
    }
}
