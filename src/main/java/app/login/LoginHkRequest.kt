package app.login

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Hong Kong login body: a UNIQLO login sends ticket and accessToken, a GU login sends userId and
 * userAccessToken; the fields of the other brand stay null and are left out of the JSON.
 */
data class LoginHkRequest(
    @field:ApiField("region_cd") val regionCd: String,
    @field:ApiField("token") val token: String,
    @field:ApiField("ticket") val ticket: String? = null,
    @field:ApiField("access_token") val accessToken: String? = null,
    @field:ApiField("user_id") val userId: String? = null,
    @field:ApiField("user_access_token") val userAccessToken: String? = null,
    @field:ApiField("brand_cd") val brandCd: String
)
