/*
 * Does the same for a Single of any type: it subscribes on the io scheduler and delivers the value
 * or error on the Android main thread. It is injectable with no arguments.
 */
package com.dorritor.circle.architecture.domain.common

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class AsyncSingleTransformer<T> @Inject constructor() : SingleRxTransformer<T>() {
    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
