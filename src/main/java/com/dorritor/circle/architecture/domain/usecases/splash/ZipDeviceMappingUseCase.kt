/*
 * Sends the three device ids held in one ZipMappingDevice through SplashRepository.mappingDeviceId
 * and reports them as a single Completable.
 */
package com.dorritor.circle.architecture.domain.usecases.splash

import com.dorritor.circle.architecture.data.entities.DeviceMappingRequestBody
import com.dorritor.circle.architecture.data.repositories.main.SplashRepository
import com.dorritor.circle.architecture.domain.common.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class ZipDeviceMappingUseCase @Inject constructor(
    private val repository: SplashRepository
) : CompletableUseCase<ZipMappingDevice>() {
    override fun execute(parameter: ZipMappingDevice): Completable {

        // mergeArray subscribes to all three calls together rather than one after another, so it
        // completes only once every call has completed and errors as soon as any one errors. Each
        // id is paired with its own fixed first argument: 3, 4 or 7.
        val completable = Completable.mergeArray(
            repository.mappingDeviceId(DeviceMappingRequestBody(3, parameter.uuid)),
            repository.mappingDeviceId(DeviceMappingRequestBody(4, parameter.instanceId)),
            repository.mappingDeviceId(DeviceMappingRequestBody(7, parameter.afsId))
        )

        return completable
    }
}
