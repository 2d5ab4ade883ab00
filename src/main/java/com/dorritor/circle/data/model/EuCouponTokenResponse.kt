/*
 * Top-level token reply parsed by Gson, holding the nested response object plus statusCode and
 * status, each of which may be null.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class EuCouponTokenResponse(
    @ApiField("response") val response: EuCouponAccessTokenInfoResponse?,
    @ApiField("statusCode") val statusCode: Int?,
    @ApiField("status")   val status: String?
)
