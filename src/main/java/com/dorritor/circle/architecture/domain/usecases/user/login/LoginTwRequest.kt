/*
 * Input that LoginTwAccountUseCase passes to the login repository, with each property mapped to
 * its SerializedName key by Gson.
 */
package com.dorritor.circle.architecture.domain.usecases.user.login

import com.google.gson.annotations.SerializedName

data class LoginTwRequest(
        @SerializedName("region_code")
        val regionCode: String,
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("access_token")
        val accessToken: String,
        @SerializedName("ec_access_token")
        val ecAccessToken: String,
        @SerializedName("ec_refresh_token")
        val ecRefreshToken: String,
        @SerializedName("gu_access_token")
        val guAccessToken: String,
        @SerializedName("gu_ec_access_token")
        val guECAccessToken: String,
        @SerializedName("gu_ec_refresh_token")
        val guECRefreshToken: String,
        @SerializedName("login_brand")
        val loginBrand: String? = null
)
