/*
 * Holds the token and expire value inside access_token; either may be absent.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class EuCouponTokenInfoResponse(
    @ApiField("token")   val token: String?,
    @ApiField("expire")  val expire: Long?
)
