/*
 * Returns the Completable unchanged, so its work and completion stay on whatever thread subscribes
 * to it.
 */
package com.dorritor.circle.architecture.domain.common

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer

class SyncCompletableTransformer : CompletableTransformer {
    override fun apply(upstream: Completable): CompletableSource {
        return upstream
    }
}
