/*
 * Wraps the promotion service's coupon list request as a use case with no input; execute delegates
 * to fetch, which casts the emitted value to Any.
 */
package app.coupon.domain

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import promotion.PromotionCouponService

class CouponFetchUseCase(private val couponRepository: PromotionCouponService) : SingleUseCase<Unit, Any>() {
    override fun execute(parameter: Unit): Single<Any> = fetch(parameter)

    fun fetch(parameter: Unit): Single<Any> =
            couponRepository
                    .getPromotionCoupons().cast(Any::class.java)
}
