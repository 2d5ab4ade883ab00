/*
 * Request body with Gson key mappings; the region field uses the capitalized key Region.
 */
package app.coupon.domain

import com.google.gson.annotations.SerializedName as ApiField

data class HkRequestBody(
    @ApiField("brand") val brand: String,
    @ApiField("ec_access_token") val ecAccessToken: String, @ApiField("Region") val region: String,
    @ApiField("device_id") val deviceId: String
)
