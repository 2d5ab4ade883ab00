/*
 * Holds the brand and access token that FetchTwCouponUseCase passes to the repository.
 */
package com.dorritor.circle.architecture.domain.usecases.coupon

data class TwRequestBody(
    val brand: String,
    val accessToken: String
)
