/*
 * Wraps Retrofit's stock RxJava2 adapter factory: when it yields an adapter for a return type,
 * that adapter goes to CustomRxJava2CallAdapter with a type; otherwise null lets Retrofit try
 * other factories.
 */
package com.dorritor.circle.architecture.data.api

import io.reactivex.Completable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class CustomRxJava2CallAdapterFactory : CallAdapter.Factory() {

    private var rxJava2CallAdapterFactory: RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val adapter = rxJava2CallAdapterFactory.get(returnType, annotations, retrofit)
        return if (adapter != null) {
            // Completable has no type argument, so it keeps the whole return type; others pass
            // their first argument, e.g. Single<User> gives User.
            if (getRawType(returnType) == Completable::class.java) {
                CustomRxJava2CallAdapter<Any>(returnType, adapter, retrofit)
            } else {
                val type = getParameterUpperBound(0, returnType as ParameterizedType)
                CustomRxJava2CallAdapter<Any>(type, adapter, retrofit)
            }
        } else null

    }

    companion object {
        fun create(): CallAdapter.Factory {
            return CustomRxJava2CallAdapterFactory()
        }
    }

}
