/*
 * Gson model of the token payload, mapping each JSON key through the ApiField alias; login_status,
 * sub and unregist_timestamp are left untyped.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class GetUSAccessTokenInfoResponse(
    @ApiField("access_token")
    val accessToken: AccessToken,
    @ApiField("status") val status: String?,
    @ApiField("login_status") val message: Any?,
    @ApiField("sub") val sub: Any?,
    @ApiField("unregist_timestamp") val timestamp: Any?
)
