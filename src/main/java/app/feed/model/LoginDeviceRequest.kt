/*
 * Login request body with a device id, region and language, all private and fixed at construction.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

data class LoginDeviceRequest(
    @ApiField("device_id")
    private val device_id: String,
    @ApiField("region")
    private val region: String,
    @ApiField("language")
    private val language: String
)
