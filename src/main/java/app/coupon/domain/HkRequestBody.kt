package app.coupon.domain

import app.api.ApiField

/**
 * Note the capitalised "Region" key; the API field names are case-sensitive.
 */
data class HkRequestBody(
    @ApiField("brand") val brand: String,
    @ApiField("ec_access_token") val ecAccessToken: String, @ApiField("Region") val region: String,
    @ApiField("device_id") val deviceId: String
)
