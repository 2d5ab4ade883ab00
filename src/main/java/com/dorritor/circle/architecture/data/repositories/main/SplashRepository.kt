/*
 * Sends a device mapping request body to RenleRiaService.deviceMapping and returns the resulting
 * Completable, which reports only completion or error.
 */
package com.dorritor.circle.architecture.data.repositories.main

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.DeviceMappingRequestBody
import io.reactivex.Completable
import javax.inject.Inject

class SplashRepository @Inject constructor(
    private val api: RenleRiaService,
) {
    fun mappingDeviceId(requestBody: DeviceMappingRequestBody): Completable = api.deviceMapping(requestBody)
}
