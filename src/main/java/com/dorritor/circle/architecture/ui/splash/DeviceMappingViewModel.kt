/*
 * Sends device identifiers to the mapping use case through three independent LiveData pipelines,
 * one each for a UUID, an instance id and a GAID. Each setter wraps the id with a device type code
 * in a DeviceMappingRequestBody and assigns it to a private source, and the matching public
 * LiveData switches to the use case's result for that body, so observers get a separate
 * Resource<Boolean> outcome for each identifier kind.
 */
package com.dorritor.circle.architecture.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.DeviceMappingRequestBody
import com.dorritor.circle.architecture.domain.usecases.splash.MappingDeviceIdUseCase

import javax.inject.Inject

class DeviceMappingViewModel @Inject constructor(
    mappingDeviceIdUseCase: MappingDeviceIdUseCase
) : ViewModel() {
    private val _mappingUUID = MutableLiveData<DeviceMappingRequestBody>()
    /**
     * switchMap only runs while this LiveData has an active observer, so a body set before
     * observation is processed once observation starts, and each newer body replaces the previous
     * result stream.
     */
    val mappingUUID: LiveData<Resource<Boolean>> = _mappingUUID.switchMap {
        mappingDeviceIdUseCase(it)
    }

    private val _mappingInstanceId = MutableLiveData<DeviceMappingRequestBody>()
    val mappingInstanceId: LiveData<Resource<Boolean>> = _mappingInstanceId.switchMap {
        mappingDeviceIdUseCase(it)
    }

    private val _mappingGaid = MutableLiveData<DeviceMappingRequestBody>()
    val mappingGaid: LiveData<Resource<Boolean>> = _mappingGaid.switchMap {
        mappingDeviceIdUseCase(it)
    }

    // Device type 3 identifies a UUID mapping
    fun mappingUUID(uuid: String) {
        // Assigning value must happen on the main thread; for example, mappingUUID("abc") stores
        // DeviceMappingRequestBody(3, "abc").
        this._mappingUUID.value =
            DeviceMappingRequestBody(3, uuid)
    }

    // Device type 4 identifies an instance id mapping
    fun mappingInstanceId(instanceId: String) {
        this._mappingInstanceId.value =
            DeviceMappingRequestBody(
                4, instanceId
            )
    }

    /**
     * Unlike the other two setters, this one takes the device type from the caller instead of
     * using a fixed code.
     */
    fun mappingGaid(deviceType: Int, gaid: String) {
        this._mappingGaid.value =
            DeviceMappingRequestBody(deviceType, gaid)
    }


}
