/*
 * Loads discover users as a Flow from the discover repository. The injected dispatcher is handed
 * to NewFlowUseCase, and this class keeps only the repository.
 */
package com.dorritor.circle.architecture.domain.usecases.discover

import com.dorritor.circle.architecture.data.entities.response.discover.DiscoverUsersResponse
import com.dorritor.circle.architecture.data.repositories.discover.DiscoverRepository
import com.dorritor.circle.architecture.domain.common.NewFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetDiscoverUsersUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val discoverRepository: DiscoverRepository
) : NewFlowUseCase<GetDiscoverUsersParams, DiscoverUsersResponse>(dispatcher) {

    /**
     * Returns the repository's Flow as it is, with the same region and gender filters as the
     * hashtag lookup but a users response.
     */
    override fun execute(parameters: GetDiscoverUsersParams): Flow<DiscoverUsersResponse> {
        return discoverRepository.getDiscoverUsers(parameters)
    }
}
