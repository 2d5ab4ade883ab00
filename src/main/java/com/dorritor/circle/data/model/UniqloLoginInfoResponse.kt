/*
 * Gson model for login info: all three fields are nullable, so JSON keys that are missing leave
 * them null.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class UniqloLoginInfoResponse(
    @field:ApiField("token") val token: String?,
    @field:ApiField("message") val message: String?,
    @field:ApiField("is_login") val isLogin: Boolean?
)
