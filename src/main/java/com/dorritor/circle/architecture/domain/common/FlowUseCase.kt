/*
 * Turns a Single from execute into a Flow that emits a loading Resource and then exactly one
 * success or error Resource. Each collection calls execute again, applies the transformer and
 * suspends until the Single finishes. Failures are logged and emitted, not thrown.
 */
package com.dorritor.circle.architecture.domain.common

import com.dorritor.circle.architecture.common.Resource
import logging.Logger
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Emits loading first, then the result of the Single as a Resource
abstract class FlowUseCase<P, R>(
    private val transformer: SingleRxTransformer<R> = AsyncSingleTransformer()
) {

    fun observe(parameter: P): Flow<Resource<R>> = flow {
        emit(Resource.loading())

        emit(
            suspendCancellableCoroutine { continuation ->
                try {
                    val disposable = execute(parameter)
                        .compose(transformer)
                        .subscribe(
                            { result -> continuation.resume(Resource.success(result)) },
                            { e ->
                                Logger.debug(e)
                                continuation.resume(Resource.error(e))
                            }
                        )

                    // Disposing stops the Rx work when the collector is cancelled before the
                    // Single finishes.
                    continuation.invokeOnCancellation {
                        disposable.dispose()
                    }
                } catch (e: Exception) {
                    // Handles exceptions thrown by execute, compose or subscribe.
                    Logger.debug(e)
                    continuation.resume(Resource.error(e))
                }
            }
        )
    }

    abstract fun execute(parameter: P): Single<R>
}
