/*
 * Carries a device id, region and language, which Gson writes under the snake_case keys named in
 * each annotation.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class LoginDeviceRequest (
        @SerializedName("device_id")
        val device_id: String,
        @SerializedName("region")
        val region: String,
        @SerializedName("language")
        val language: String)
