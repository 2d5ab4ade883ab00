/*
 * Loads discover hashtags as a Flow from the discover repository. The injected dispatcher is given
 * to NewFlowUseCase rather than kept in this class.
 */
package com.dorritor.circle.architecture.domain.usecases.discover

import com.dorritor.circle.architecture.data.entities.response.discover.DiscoverHashTagsResponse
import com.dorritor.circle.architecture.data.repositories.discover.DiscoverRepository
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetDiscoverHashTagsUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    val discoverRepository: DiscoverRepository
) : NewFlowUseCase<GetDiscoverHashTagsParams, DiscoverHashTagsResponse>(dispatcher) {
    /**
     * Returns the repository's Flow directly, and the params object goes through without change.
     */
    override fun execute(parameters: GetDiscoverHashTagsParams): Flow<DiscoverHashTagsResponse> {
        return discoverRepository.getDiscoverHashTags(parameters)
    }
}
