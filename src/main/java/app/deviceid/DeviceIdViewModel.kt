/*
 * Sends device identifiers to one mapping use case through three independent LiveData chains, one
 * each for UUID, instance id and GAID. Each submit method sets its input, and switchMap reruns the
 * use case for the newest request; a chain does no work until its getter's LiveData is observed.
 */
package app.deviceid

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.feed.model.DeviceMappingRequestBody
import ootd.detail.usecase.DeleteTipsUseCase

class DeviceIdViewModel(mappingDeviceIdUseCase: DeleteTipsUseCase) : ViewModel() {
    private val uuidInput = MutableLiveData<DeviceMappingRequestBody>()

    private val uuidResult = uuidInput.switchMap {
        mappingDeviceIdUseCase.execute(it)
    }

    private val instanceIdInput = MutableLiveData<DeviceMappingRequestBody>()

    private val instanceIdResult = instanceIdInput.switchMap {
        mappingDeviceIdUseCase.execute(it)
    }

    private val gaidInput = MutableLiveData<DeviceMappingRequestBody>()

    private val gaidResult = gaidInput.switchMap {
        mappingDeviceIdUseCase.execute(it)
    }

    fun getUuidResult() = uuidResult

    fun submitUuid(uuid: String) {
        // Device type 3 is used for the UUID mapping
        uuidInput.value = DeviceMappingRequestBody(3, uuid)
    }

    fun getInstanceIdResult() = instanceIdResult

    fun submitInstanceId(instanceId: String) {
        // Device type 4 is used for the instance id mapping
        instanceIdInput.value = DeviceMappingRequestBody(4, instanceId)
    }

    fun getGaidResult() = gaidResult

    /**
     * Unlike the other two submitters, the caller chooses the device type here.
     */
    fun submitGaid(deviceType: Int, gaid: String) {
        gaidInput.value = DeviceMappingRequestBody(deviceType, gaid)
    }
}
