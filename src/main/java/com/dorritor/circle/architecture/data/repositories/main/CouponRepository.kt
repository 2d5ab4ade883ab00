/*
 * Gives injected callers three coupon calls, each a one-line forward to RenleRiaService that
 * returns a Single<CouponResponse>.
 */
package com.dorritor.circle.architecture.data.repositories.main

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.LinkageRequestBody
import com.dorritor.circle.architecture.data.entities.response.CouponResponse
import com.dorritor.circle.architecture.domain.usecases.coupon.TwRequestBody
import io.reactivex.Single
import javax.inject.Inject

/**
 * Coupon calls delegated straight to RenleRiaService with no caching or mapping.
 */
class CouponRepository @Inject constructor(
    private val apiService: RenleRiaService
) {

    fun linkUqAccount(linkageRequestBody: LinkageRequestBody): Single<CouponResponse> = apiService.linkUqAccount(linkageRequestBody)

    /**
     * The method and service names differ here: fetchTwCoupon calls promotionTwCoupons with the
     * given body.
     */
    fun fetchTwCoupon(twRequestBody: TwRequestBody): Single<CouponResponse> = apiService.promotionTwCoupons(twRequestBody)

    /**
     * Takes no arguments and calls promotionCoupons, the service's parameterless coupon endpoint.
     */
    fun fetchEuCoupon(): Single<CouponResponse> = apiService.promotionCoupons()
}
