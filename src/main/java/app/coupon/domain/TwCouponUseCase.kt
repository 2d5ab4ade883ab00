/*
 * Fetches coupons for a TwRequestBody through the promotion service's getPromotionTwCoupons call;
 * execute delegates to fetch, which casts the Single's value to Any.
 */
package app.coupon.domain

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import promotion.PromotionCouponService

class TwCouponUseCase(private val couponRepository: PromotionCouponService) : SingleUseCase<TwRequestBody, Any>() {
    override fun execute(parameter: TwRequestBody): Single<Any> = fetch(parameter)

    fun fetch(parameter: TwRequestBody): Single<Any> =
            couponRepository
                    .getPromotionTwCoupons(parameter).cast(Any::class.java)
}
