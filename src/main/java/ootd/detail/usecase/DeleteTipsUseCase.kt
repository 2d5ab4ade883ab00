/*
 * Wraps the device-mapping service as a Completable use case: it forwards the request body to
 * mapDevice and returns that call's Completable.
 */
package ootd.detail.usecase

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.feed.model.DeviceMappingRequestBody
import io.reactivex.Completable
import promotion.DeviceMappingService

class DeleteTipsUseCase(private val repository: DeviceMappingService) :
        CompletableUseCase<DeviceMappingRequestBody>() {

    override fun executeWith(parameter: DeviceMappingRequestBody): Completable {
        return repository.mapDevice(parameter)
    }

}
