/*
 * Request body that Gson writes under device_id_type and device_id, an Int and a String.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class DeviceMappingRequestBody(@SerializedName("device_id_type") val deviceType: Int,
                                    @SerializedName("device_id") val deviceId: String)
