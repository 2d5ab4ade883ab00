/*
 * Loads a page of discover outfits as a Flow from the discover repository. The injected dispatcher
 * goes to NewFlowUseCase, and the repository is kept private.
 */
package com.dorritor.circle.architecture.domain.usecases.discover

import com.dorritor.circle.architecture.data.entities.response.discover.DiscoverOutfitsResponse
import com.dorritor.circle.architecture.data.repositories.discover.DiscoverRepository
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetDiscoverOutfitsUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val discoverRepository: DiscoverRepository
) : NewFlowUseCase<GetDiscoverOutfitsParams, DiscoverOutfitsResponse>(dispatcher) {

    /**
     * Passes the params, including page and resultLimit, to the repository without checking them,
     * so paging rules live with the repository.
     */
    override fun execute(parameters: GetDiscoverOutfitsParams): Flow<DiscoverOutfitsResponse> {
        return discoverRepository.getDiscoverOutfits(parameters)
    }
}
