/*
 * Fetches a coupon for a brand and access token by handing a TwRequestBody straight to the coupon
 * repository.
 */
package com.dorritor.circle.architecture.domain.usecases.coupon

import com.dorritor.circle.architecture.data.entities.response.CouponResponse
import com.dorritor.circle.architecture.data.repositories.main.CouponRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class FetchTwCouponUseCase @Inject constructor(
    private val couponRepository: CouponRepository
) : SingleUseCase<TwRequestBody, CouponResponse>() {

    /**
     * The body is not checked here, so empty brand or token strings reach the repository
     * unchanged.
     */
    override fun execute(parameter: TwRequestBody): Single<CouponResponse> {
        return couponRepository.fetchTwCoupon(parameter)
    }

}
