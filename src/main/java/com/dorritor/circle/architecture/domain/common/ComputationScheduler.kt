package com.dorritor.circle.architecture.domain.common

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Subscribes on the computation scheduler and delivers the result on the Android main thread.
 */
class ComputationScheduler<T> : SingleRxTransformer<T>() {
    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
