/*
 * Forwards one DeviceMappingRequestBody to SplashRepository.mappingDeviceId and returns its
 * Completable as is. ZipDeviceMappingUseCase uses the same repository call to send three mappings
 * in one go.
 */
package com.dorritor.circle.architecture.domain.usecases.splash

import com.dorritor.circle.architecture.data.entities.DeviceMappingRequestBody
import com.dorritor.circle.architecture.data.repositories.main.SplashRepository
import com.dorritor.circle.architecture.domain.common.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class MappingDeviceIdUseCase @Inject constructor(
    private val repository: SplashRepository
) : CompletableUseCase<DeviceMappingRequestBody>() {

    override fun execute(parameter: DeviceMappingRequestBody): Completable {
        return repository.mappingDeviceId(parameter)
    }

}
