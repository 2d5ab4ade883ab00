/*
 * Looks up locations by passing a LocationSearchParameter to
 * EditLocationRepository.getListLocationSearch and returning that Single of LocationResponse. An
 * AsyncSingleTransformer is handed to the SingleUseCase constructor.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.location

import com.dorritor.circle.architecture.data.entities.LocationResponse
import com.dorritor.circle.architecture.data.entities.LocationSearchParameter
import com.dorritor.circle.architecture.data.repositories.user.profile.edit.EditLocationRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * The repository is a public val, unlike the private repositories in the sign-up use cases, so
 * outside code can reach it through this class.
 */
class EditLocationUsecase @Inject constructor(val editLocationRepository: EditLocationRepository)
    : SingleUseCase<LocationSearchParameter, LocationResponse>(AsyncSingleTransformer()) {
    /**
     * The parameter is forwarded with no checks, and the repository's Single is returned with no
     * added operators.
     */
    override fun execute(parameters: LocationSearchParameter): Single<LocationResponse> {
        return editLocationRepository.getListLocationSearch(parameters)
    }
}
