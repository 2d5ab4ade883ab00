/*
 * Wraps a device id and its type for a JSON request body, with value equality over both fields.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * For provide deviceId for calling api device mapping
 *
 * @param deviceType device id type
 * @param deviceId device id
 */
class DeviceMappingRequestBody(
    @ApiField("device_id_type") private val deviceType: Int,
    @ApiField("device_id") private val deviceId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceMappingRequestBody) return false

        if (deviceType != other.deviceType) return false
        if (deviceId != other.deviceId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two fields with the usual multiplier of 31, so type 1 with id "x" gives 31
        // * 1 + 120 = 151.
        var result = deviceType.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceMappingRequestBody(deviceType=$deviceType, deviceId=$deviceId)"
    }


}
