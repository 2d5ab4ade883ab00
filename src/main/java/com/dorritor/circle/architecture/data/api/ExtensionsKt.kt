/*
 * Turns failures from Retrofit calls into ApiException values with numeric status codes. Network
 * failures get fixed codes without any parsing. An HttpException has its error body parsed through
 * Retrofit's own converter chain. Some statuses also publish app-wide events on RxBus. The URL and
 * method of the failed request decide whether the 401 and 426 events are suppressed.
 */
@file:JvmName("ExtensionsKt")

package com.dorritor.circle.architecture.data.api

import com.dorritor.circle.data.model.ForceUpdateEvent
import com.dorritor.circle.data.model.MaintenanceModeEvent
import com.dorritor.circle.data.model.UnAuthorizeEvent
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.network.RxBus
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Returns the parsed ApiException, or the original HttpException when there is no error body. It
 * returns null when the converter yields null, which the caller replaces with a default.
 */
private fun handleRetrofitHttpException(throwable: HttpException, retrofit: Retrofit): Throwable? {
    val errConverter: Converter<ResponseBody, ApiException> = retrofit
        .responseBodyConverter(ApiException::class.java, emptyArray())
    val response: Response<*>? = throwable.response()
    // With no response, calling toString on the null chain gives the text "null", so the exclusion
    // checks below simply find no match.
    val url: String = response?.raw()?.request?.url.toString()
    val method: String = response?.raw()?.request?.method.toString()

    return try {
        // In every branch that reads the body, "?: return throwable" leaves the whole function
        // with the untouched HttpException when the error body is null.
        when(response?.code()) {
            400 -> {
                val exception: ApiException? = errConverter.convert(response.errorBody() ?: return throwable)
                exception?.statusCode = 400
                return exception
            }
            500 -> {
                val exception: ApiException? = errConverter.convert(response.errorBody() ?: return throwable)
                exception?.statusCode = 500
                return exception
            }
            403 -> {
                val exception: ApiException? = errConverter.convert(response.errorBody() ?: return throwable)
                exception?.statusCode = 403
                return exception
            }
            404 -> {
                val exception: ApiException? = errConverter.convert(response.errorBody() ?: return throwable)
                exception?.statusCode = 404
                return exception
            }
            406 -> {
                val exception: ApiException? = errConverter.convert(response.errorBody() ?: return throwable)
                exception?.statusCode = 406
                return exception
            }
            409 -> {
                val exception: ApiException? = errConverter.convert(response.errorBody() ?: return throwable)
                exception?.statusCode = 409
                return exception
            }
            509 -> {
                val exception: ApiException? = errConverter.convert(response.errorBody() ?: return throwable)
                exception?.statusCode = 509
                return exception
            }
            // Publishes UnAuthorizeEvent only if the URL is absent from the 401 exclusion list and
            // the exact URL and method pair is absent from the shared map. A matching URL sent
            // with a different method still publishes.
            401 -> {
                val exception: ApiException? = errConverter.convert(response.errorBody() ?: return throwable)
                exception?.statusCode = 401
                if (!ApiClient.requestUrlNotShowUnAuthorizedError.contains(url)
                    && !ApiClient.requestUrlNotShowUnAuthorizedAndForceUpdateErrorWithMethod
                        .any { it.key == url && it.value == method }
                ) {
                    exception?.let { UnAuthorizeEvent(it) }?.let { RxBus.publish(it) }
                }
                return exception
            }
            // The same rule applies for 426 with ForceUpdateEvent, using the force-update URL list
            // and the same shared URL and method map.
            426 -> {
                val exception: ApiException? = errConverter.convert(response.errorBody() ?: return throwable)
                exception?.statusCode = 426
                if (!ApiClient.requestUrlNotShowForceUpdateError.contains(url)
                    && !ApiClient.requestUrlNotShowUnAuthorizedAndForceUpdateErrorWithMethod
                        .any { it.key == url && it.value == method }
                ) {
                    exception?.let { ForceUpdateEvent(it) }?.let {
                        RxBus.publish(
                            it
                        )
                    }
                }
                return exception
            }
            // The body is never read here, so 503 always gives a fresh ApiException and always
            // publishes MaintenanceModeEvent, whatever the URL.
            503 -> {
                val exception = ApiException()
                exception.statusCode = 503
                RxBus.publish(MaintenanceModeEvent(exception))
                return exception
            }
            else -> {
                // A null response also leads to returning the original throwable. After this line
                // the response is known to be non-null, so its code can be copied as is.
                val exception: ApiException? = errConverter.convert(response?.errorBody() ?: return throwable)
                exception?.statusCode = response.code()
                return exception
            }
        }
    } catch (e: Exception) {
        // Any failure while converting, such as a malformed error body, becomes an ApiException
        // with the HTTP message and the code as text.
        ApiException(throwable.message(), statusCode = response?.code().toString())
    }

}

/**
 * Never returns null. Any throwable type not listed here becomes a default ApiException, so
 * callers always get an ApiException or, for a body-less HTTP error, the HttpException itself.
 */
fun convertRetrofitExceptionToApiException(throwable: Throwable, retrofit: Retrofit) : Throwable {
    return when (throwable) {
        // No network connection is reported with the custom status 700
        is UnknownHostException, is ConnectException -> {
            val apiException = ApiException("", ArrayList())
            apiException.statusCode = 700
            apiException
        }
        is SocketTimeoutException -> {
            val apiException = ApiException("", ArrayList())
            // A socket timeout reuses 408, the HTTP Request Timeout code, so callers handle it
            // like a server-side timeout.
            apiException.statusCode = 408
            apiException
        }
        is HttpException -> handleRetrofitHttpException(throwable, retrofit) ?: ApiException()
        else -> {
            ApiException()
        }
    }
}
