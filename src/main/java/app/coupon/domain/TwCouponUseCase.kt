package app.coupon.domain

import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single
import promotion.PromotionCouponService

/**
 * Casts the parameter with no check; it must be a TwRequestBody or a ClassCastException is thrown.
 */
class TwCouponUseCase(private val couponRepository: PromotionCouponService) : UseCase() {
    override fun execute(parameter: Any): Single<Any> = fetch(parameter as TwRequestBody)

    fun fetch(parameter: TwRequestBody): Single<Any> =
            couponRepository
                    .getPromotionTwCoupons(parameter)
}
