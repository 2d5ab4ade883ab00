/*
 * Fetches one page of the users who starred an outfit. It passes the id, page and limit from the
 * parameter to the repository in that order.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

import com.dorritor.circle.architecture.data.entities.response.OutfitStarUsersResponse
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetOutfitStarUsersResponseUseCase @Inject constructor(
    private val outfitRepository: OutfitRepository
) : SingleUseCase<GetOutfitStarUsersResponseParam, OutfitStarUsersResponse>() {

    /**
     * The repository's Single is returned as is, without mapping.
     */
    override fun execute(parameter: GetOutfitStarUsersResponseParam): Single<OutfitStarUsersResponse> =
        outfitRepository.getOutfitStarUsers(
            parameter.outfitId,
            parameter.page,
            parameter.resultLimit
        )
}
