/*
 * Forwards a device mapping request body to the API service and returns its Completable unchanged,
 * with no extra logic.
 */
package promotion

import app.feed.model.DeviceMappingRequestBody
import com.dorritor.circle.architecture.data.api.RenleRiaService
import io.reactivex.Completable

class DeviceMappingService(private val api: RenleRiaService) {
    fun mapDevice(requestBody: DeviceMappingRequestBody): Completable {
        return api.deviceMapping(requestBody)
    }
}
