/*
 * Gson envelope pairing the numeric statusCode with the token payload found under the "response"
 * key.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class GetUSAccessTokenResponse(
    @ApiField("statusCode")
    val statusCode: Int,
    @ApiField("response") val response: GetUSAccessTokenInfoResponse
)
