package app.coupon.domain

import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single
import promotion.PromotionCouponService

class CouponFetchUseCase(private val couponRepository: PromotionCouponService) : UseCase() {
    /**
     * The execute parameter must be Unit; any other value fails the cast with ClassCastException.
     */
    override fun execute(parameter: Any): Single<Any> = fetch(parameter as Unit)

    fun fetch(parameter: Unit): Single<Any> =
            couponRepository
                    .getPromotionCoupons()
}
