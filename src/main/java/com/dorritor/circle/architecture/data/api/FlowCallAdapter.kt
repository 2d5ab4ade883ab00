/*
 * Adapts a Retrofit Call into a cold Flow that emits a single response body. When the flow is
 * collected, the call runs synchronously on the collector's thread inside
 * suspendCancellableCoroutine. Cancelling the collector cancels the HTTP call. Every failure,
 * including a non-2xx status, is passed through convertRetrofitExceptionToApiException before it
 * fails the flow.
 */
package com.dorritor.circle.architecture.data.api

import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

class FlowCallAdapter<T>(
    private val responseType: Type,
    private val retrofit: Retrofit
) : CallAdapter<T, Flow<T>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): Flow<T> = flow {
        emit(
            suspendCancellableCoroutine { continuation ->
                continuation.invokeOnCancellation {
                    // Cancelling the Retrofit call aborts a pending execute, so the blocked thread
                    // is released with an exception.
                    call.cancel()
                }
                try {
                    val response = call.execute()
                    if (response.isSuccessful) {
                        // A successful response with a null body fails the flow through the same
                        // ApiException mapping as other errors.
                        response.body()?.let {
                            continuation.resume(it)
                        } ?: throw IllegalStateException("Response body is null")
                    } else {
                        // A non-2xx response is wrapped in HttpException, so it goes through the
                        // same status-code mapping as thrown errors.
                        continuation.resumeWithException(convertRetrofitExceptionToApiException(HttpException(response), retrofit))
                    }
                } catch (t: Throwable) {
                    // Also catches IO errors from execute, which map to codes 700 or 408.
                    continuation.resumeWithException(convertRetrofitExceptionToApiException(t, retrofit))
                }
            }
        )
    }

}
