/*
 * Fetches coupons for a HkRequestBody through the promotion service's getPromotionHkCoupons call;
 * execute delegates to fetch, which casts the Single's value to Any.
 */
package app.coupon.domain

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import promotion.PromotionCouponService

class HkCouponUseCase(private val couponRepository: PromotionCouponService) : SingleUseCase<HkRequestBody, Any>() {
    override fun execute(parameter: HkRequestBody): Single<Any> = fetch(parameter)

    fun fetch(parameter: HkRequestBody): Single<Any> =
            couponRepository
                    .getPromotionHkCoupons(parameter).cast(Any::class.java)
}
