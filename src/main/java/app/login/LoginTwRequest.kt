/*
 * Gson request body for the TW login. JSON names are set per field, so renaming a Kotlin property
 * leaves the payload unchanged.
 */
package app.login

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Only loginBrand may be null. Every token field is a required non-null String.
 */
data class LoginTwRequest(
    @field:ApiField("region_code") val regionCode: String,
    @field:ApiField("uuid") val uuid: String,
    @field:ApiField("access_token") val accessToken: String,
    @field:ApiField("ec_access_token") val ecAccessToken: String,
    @field:ApiField("ec_refresh_token") val ecRefreshToken: String,
    @field:ApiField("gu_access_token") val guAccessToken: String,
    @field:ApiField("gu_ec_access_token") val guECAccessToken: String,
    @field:ApiField("gu_ec_refresh_token") val guECRefreshToken: String,
    @field:ApiField("login_brand") val loginBrand: String?
)
