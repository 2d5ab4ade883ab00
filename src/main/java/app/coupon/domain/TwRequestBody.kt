/*
 * Only deviceId has a Gson key mapping; brand and accessToken keep their Kotlin names.
 */
package app.coupon.domain

import com.google.gson.annotations.SerializedName as ApiField

data class TwRequestBody(
    val brand: String,
    val accessToken: String,
    @ApiField("device_id") val deviceId: String
)
