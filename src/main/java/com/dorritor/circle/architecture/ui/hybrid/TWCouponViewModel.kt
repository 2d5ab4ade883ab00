/*
 * Turns coupon requests into a stream of results: each body given to fetchCoupon is passed to
 * FetchTwCouponUseCase, and fetchTwCouponAction carries that call's Resource states to observers.
 */
package com.dorritor.circle.architecture.ui.hybrid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.response.CouponResponse
import com.dorritor.circle.architecture.domain.usecases.coupon.FetchTwCouponUseCase
import com.dorritor.circle.architecture.domain.usecases.coupon.TwRequestBody

import javax.inject.Inject

class TWCouponViewModel @Inject constructor(
    private val fetchTwCouponUseCase: FetchTwCouponUseCase
) :
    ViewModel() {
    private val _fetchTwCouponAction: MutableLiveData<TwRequestBody> = MutableLiveData()
    /**
     * switchMap runs the use case only while this LiveData has an active observer, and drops the
     * previous request's LiveData once a new body arrives, so a slower earlier result stops
     * reaching the screen.
     */
    val fetchTwCouponAction: LiveData<Resource<CouponResponse>> =
        _fetchTwCouponAction.switchMap {
            fetchTwCouponUseCase(it)
        }

    /**
     * postValue may be called off the main thread; bodies posted before the main thread runs
     * collapse into the last one.
     */
    fun fetchCoupon(twRequestBody: TwRequestBody) {
        _fetchTwCouponAction.postValue(twRequestBody)
    }
}
