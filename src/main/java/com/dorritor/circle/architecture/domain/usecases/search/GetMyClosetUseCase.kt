/*
 * Fetches the closet item response for a set of gender, brand and paging parameters by handing
 * them to the post-and-profile search repository. The use case adds no logic of its own beyond
 * passing an AsyncSingleTransformer to its SingleUseCase base.
 */
package com.dorritor.circle.architecture.domain.usecases.search

import com.dorritor.circle.architecture.data.repositories.search.DefaultPostAndProfileSearchRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.GetMyClosetItemResponse

import io.reactivex.Single

import javax.inject.Inject

class GetMyClosetUseCase @Inject constructor(
    private val repository: DefaultPostAndProfileSearchRepository
) : SingleUseCase<GetMyClosetParameters, GetMyClosetItemResponse>(
    AsyncSingleTransformer()
) {
    /**
     * Returns the repository's Single directly, with no mapping or error handling added here, so
     * any result or error comes from the repository call.
     */
    override fun execute(parameter: GetMyClosetParameters): Single<GetMyClosetItemResponse> {
        return repository.getMyCloset(parameter)
    }
}
