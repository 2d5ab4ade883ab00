/*
 * Gson model pairing a numeric status code with nested login info, either of which may be null.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class UniqloLoginResponse(
    @field:ApiField("statusCode") val statusCode: Int?,
    @field:ApiField("response") val response: UniqloLoginInfoResponse?
)
