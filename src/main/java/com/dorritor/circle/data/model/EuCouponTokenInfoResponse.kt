package com.dorritor.circle.data.model

import json.ApiField

/**
 * Coupon token and its expire value, both optional.
 */
data class EuCouponTokenInfoResponse(
    @ApiField("token")   val token: String?,
    @ApiField("expire")  val expire: Long?
)
