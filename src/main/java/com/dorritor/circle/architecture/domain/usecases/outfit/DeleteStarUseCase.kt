/*
 * Asks the repository to remove the star from an outfit and returns its response.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.domain.common.FlowUseCase
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import io.reactivex.Single

class DeleteStarUseCase(private val outfitRepository: OutfitRepository) :
    FlowUseCase<Int, PostOutfitStarResponse>() {

    override fun execute(parameter: Int): Single<PostOutfitStarResponse> {
        return outfitRepository.deleteOutfitStar(parameter).map {
            // The response is stamped with the requested outfit id, so subscribers know which
            // outfit was unstarred.
            it.outfitId = parameter
            it
        }
    }
}
