/*
 * Holds the three ids that ZipDeviceMappingUseCase sends, each in its own mapping request.
 */
package com.dorritor.circle.architecture.domain.usecases.splash

data class ZipMappingDevice(
    val uuid: String,
    val instanceId: String,
    val afsId: String
)
