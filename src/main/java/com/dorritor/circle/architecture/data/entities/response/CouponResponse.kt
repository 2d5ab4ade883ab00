package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of a coupon or account-link request: callers only look at success or failure.
 */
data class CouponResponse(
    @field:SerializedName("status")
    val status: String? = null
)
