/*
 * Fetches an EcCollectionsResponse for a page by handing the EcCollectionsRequest to
 * UserProfileRepository.getEcCollections and returning its Single. The SingleUseCase base class
 * receives an AsyncSingleTransformer.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.data.entities.response.EcCollectionsResponse
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

class GetEcCollectionsUseCase @Inject constructor(
    val userProfileRepository: UserProfileRepository
) : SingleUseCase<EcCollectionsRequest, EcCollectionsResponse>(AsyncSingleTransformer()) {
    /**
     * The request is forwarded unchanged, including a defaulted resultLimit of 50.
     */
    override fun execute(parameter: EcCollectionsRequest): Single<EcCollectionsResponse> {
        return userProfileRepository.getEcCollections(parameter)
    }
}
