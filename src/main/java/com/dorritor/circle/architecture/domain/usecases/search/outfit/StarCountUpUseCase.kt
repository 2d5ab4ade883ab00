/*
 * Asks SearchOutFitRepository to raise the star count of one outfit. It then pairs the
 * repository's result with the position the caller supplied. SingleUseCase is given a
 * ComputationScheduler.
 */
package com.dorritor.circle.architecture.domain.usecases.search.outfit

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.data.repositories.search.outfit.SearchOutFitRepository as SearchOutfitRepository
import com.dorritor.circle.architecture.domain.usecases.search.outfit.StarCountRequest as StarCountParameters
import com.dorritor.circle.architecture.domain.usecases.search.outfit.StarCountResponseWithPosition as StarCountResult

class StarCountUpUseCase(private val searchOutFitRepository: SearchOutfitRepository) : SingleUseCase<StarCountParameters, StarCountResult>(ComputationScheduler()) {
    /**
     * Only outfitId goes to the repository. Position is carried unchanged into StarCountResult.
     */
    override fun execute(parameters: StarCountParameters): Single<StarCountResult> =
        searchOutFitRepository.starCountUp(parameters.outfitId).map { StarCountResult(it, parameters.position) }
}
