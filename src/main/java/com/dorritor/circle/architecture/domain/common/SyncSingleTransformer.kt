/*
 * Passes a Single through unchanged, leaving it on the subscribing thread with no scheduler
 * switch.
 */
package com.dorritor.circle.architecture.domain.common

import io.reactivex.Single
import io.reactivex.SingleSource

class SyncSingleTransformer<T> : SingleRxTransformer<T>() {
    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream
    }
}
