/*
 * Posts a star for an outfit through the repository and returns the response, built on FlowUseCase
 * rather than SingleUseCase.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.domain.common.FlowUseCase
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import io.reactivex.Single

class IncreaseStarUseCase constructor(private val outfitRepository: OutfitRepository) :
    FlowUseCase<Int, PostOutfitStarResponse>() {

    override fun execute(outfitId:Int): Single<PostOutfitStarResponse> {
        return outfitRepository.postOutfitStar(outfitId).map {
            it.apply {
                // Stamps the requested id onto the response object itself, overwriting whatever
                // value it carried.
                this.outfitId = outfitId
            }
        }
    }
}
