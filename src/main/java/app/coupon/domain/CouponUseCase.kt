/*
 * Sends a LinkageRequestBody to the promotion service's linkUqAccount call as a use case; execute
 * and fetch return the same Single, with its value cast to Any.
 */
package app.coupon.domain

import app.feed.model.LinkageRequestBody
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import promotion.PromotionCouponService

class CouponUseCase(private val couponRepository: PromotionCouponService) : SingleUseCase<LinkageRequestBody, Any>() {
    override fun execute(parameter: LinkageRequestBody): Single<Any> = fetch(parameter)

    fun fetch(parameter: LinkageRequestBody): Single<Any> =
            couponRepository
                    .linkUqAccount(parameter).cast(Any::class.java)
}
