/*
 * Wraps four API service calls, three that fetch promotion coupons and one that links an account.
 * Two of the coupon calls take HK and TW request bodies. Each method returns the service's Single
 * as is, with the item type left open as a star projection.
 */
package promotion

import app.coupon.domain.HkRequestBody
import app.coupon.domain.TwRequestBody
import app.feed.model.LinkageRequestBody
import com.dorritor.circle.architecture.data.api.RenleRiaService
import io.reactivex.Single

class PromotionCouponService(private val apiService: RenleRiaService) {
    fun getPromotionCoupons(): Single<*> {
        return apiService.promotionCoupons()
    }

    fun getPromotionHkCoupons(hkRequestBody: HkRequestBody): Single<*> {
        return apiService.promotionHkCoupons(hkRequestBody)
    }

    fun getPromotionTwCoupons(twRequestBody: TwRequestBody): Single<*> {
        return apiService.promotionTwCoupons(twRequestBody)
    }

    fun linkUqAccount(linkageRequestBody: LinkageRequestBody): Single<*> {
        return apiService.linkUqAccount(linkageRequestBody)
    }
}
