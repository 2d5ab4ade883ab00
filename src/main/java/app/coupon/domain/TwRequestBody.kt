package app.coupon.domain

import app.api.ApiField

/**
 * Only deviceId has an explicit API key; brand and accessToken carry no ApiField annotation.
 */
data class TwRequestBody(
    val brand: String,
    val accessToken: String,
    @ApiField("device_id") val deviceId: String
)
