package app.coupon.domain

import app.feed.model.LinkageRequestBody
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single
import promotion.PromotionCouponService

/**
 * The parameter must be a LinkageRequestBody; the coupon repository uses it to link the account.
 */
class CouponUseCase(private val couponRepository: PromotionCouponService) : UseCase() {
    override fun execute(parameter: Any): Single<Any> = fetch(parameter as LinkageRequestBody)

    fun fetch(parameter: LinkageRequestBody): Single<Any> =
            couponRepository
                    .linkUqAccount(parameter)
}
