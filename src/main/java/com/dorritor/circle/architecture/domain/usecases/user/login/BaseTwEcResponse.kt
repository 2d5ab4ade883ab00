/*
 * Gson-mapped token payload for one account, with each property read from its SerializedName key;
 * LoginTwEcResponse holds two of these.
 */
package com.dorritor.circle.architecture.domain.usecases.user.login

import com.google.gson.annotations.SerializedName

data class BaseTwEcResponse(
        @SerializedName("access_token")
        val ecAccessToken: String,
        @SerializedName("refresh_token")
        val refreshToken: String,
        @SerializedName("acpf_access_token")
        val accessToken: String,
        @SerializedName("scope")
        val scope: String,
        @SerializedName("token_type")
        val tokenType: String,
        @SerializedName("env")
        val env: String,
        @SerializedName("expires_in")
        val expiresIn: Int,
        @SerializedName("login_type")
        val loginType: String
)
