/*
 * Gson-mapped login reply holding the token, a message and the is_login flag.
 */
package com.dorritor.circle.architecture.domain.usecases.user.login

import com.google.gson.annotations.SerializedName

data class TwLoginInfoResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("is_login")
    val isLogin: Boolean
)
