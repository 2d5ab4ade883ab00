/*
 * Gets a coupon from the coupon repository's EU fetch. The use case needs no input, so callers
 * pass Unit.
 */
package com.dorritor.circle.architecture.domain.usecases.coupon

import com.dorritor.circle.architecture.data.entities.response.CouponResponse
import com.dorritor.circle.architecture.data.repositories.main.CouponRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class FetchCouponUseCase @Inject constructor(
    private val couponRepository: CouponRepository
) : SingleUseCase<Unit, CouponResponse>() {

    /**
     * Returns the repository's Single as it is, with no scheduling, mapping or error handling of
     * its own.
     */
    override fun execute(parameter: Unit): Single<CouponResponse> {
        return couponRepository.fetchEuCoupon()
    }

}
