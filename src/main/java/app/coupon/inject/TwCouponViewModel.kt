/*
 * Keeps the latest coupon request in LiveData and exposes the use case's result for it, so the
 * screen observes couponLiveData and pushes requests through submitTwRequest.
 */
package app.coupon.inject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.coupon.domain.TwCouponUseCase
import app.coupon.domain.TwRequestBody
import androidx.lifecycle.ViewModel as BaseViewModel2

/**
 * TwCoupon ViewModel
 *
 * @constructor Create [TwCouponViewModel] with [TwCouponUseCase]
 */
class TwCouponViewModel(private val fetchTwCouponUseCase: TwCouponUseCase) : BaseViewModel2() {

    private val twCouponLiveData = MutableLiveData<TwRequestBody>()
    /**
     * switchMap calls the use case once per new request and stops forwarding the previous result
     * LiveData, so a late result from an older request never reaches observers.
     */
    val couponLiveData = twCouponLiveData.switchMap { request ->
        fetchTwCouponUseCase(request)
    }

    /**
     * Submit tw request
     *
     * @param twRequestBody
     */
    fun submitTwRequest(twRequestBody: TwRequestBody) {
        twCouponLiveData.value = twRequestBody
    }
}
