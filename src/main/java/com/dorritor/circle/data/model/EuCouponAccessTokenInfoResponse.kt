/*
 * Wraps the nested access_token object of a token reply, which may be absent.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class EuCouponAccessTokenInfoResponse(
    @ApiField("access_token")
    val accessToken: EuCouponTokenInfoResponse?
)
