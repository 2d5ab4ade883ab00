package app.coupon.domain

import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single
import promotion.PromotionCouponService

class HkCouponUseCase(private val couponRepository: PromotionCouponService) : UseCase() {
    /**
     * Casts the parameter with no check; it must be an HkRequestBody or a ClassCastException is
     * thrown.
     */
    override fun execute(parameter: Any): Single<Any> = fetch(parameter as HkRequestBody)

    fun fetch(parameter: HkRequestBody): Single<Any> =
            couponRepository
                    .getPromotionHkCoupons(parameter)
}
