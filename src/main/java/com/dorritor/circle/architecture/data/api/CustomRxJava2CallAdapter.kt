/*
 * Wraps a call adapter that Retrofit has already built. The wrapped adapter turns a Call into an
 * Rx type, and this class then attaches an error handler to that result. Values pass through
 * untouched; only errors are replaced before subscribers see them.
 */
package com.dorritor.circle.architecture.data.api

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts a call with the standard RxJava2 adapter, then turns every error it emits into the
 * ApiException of convertRetrofitExceptionToApiException.
 */
class CustomRxJava2CallAdapter<R>(
    private val responseType: Type,
    private val adapter: CallAdapter<*, *>,
    private val retrofit: Retrofit
) : CallAdapter<R, Any> {

    /**
     * Reports the wrapped adapter's response type, so body conversion works as if it were
     * unwrapped.
     */
    override fun responseType(): Type = adapter.responseType()

    /**
     * The unchecked cast is needed because the wrapped adapter is held with wildcard types.
     * Results that are none of the five Rx types are returned without error mapping.
     */
    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<R>): Any {
        // Each branch below uses this converter, so every Rx type maps errors in the same way.
        val convert = { t: Throwable -> convertRetrofitExceptionToApiException(t, retrofit) }
        return when (val adapted = (adapter as CallAdapter<R, Any>).adapt(call)) {
            is Single<*> -> adapted.onErrorResumeNext { t: Throwable -> Single.error(convert(t)) }
            is Completable -> adapted.onErrorResumeNext { t -> Completable.error(convert(t)) }
            is Observable<*> -> adapted.onErrorResumeNext { t: Throwable -> Observable.error(convert(t)) }
            is Flowable<*> -> adapted.onErrorResumeNext { t: Throwable -> Flowable.error(convert(t)) }
            is Maybe<*> -> adapted.onErrorResumeNext { t: Throwable -> Maybe.error(convert(t)) }
            else -> adapted
        }
    }
}
