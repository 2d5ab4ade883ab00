/*
 * Forwards each OkHttp logging-interceptor message to the shared logger under the HttpLog tag.
 */
package com.dorritor.circle.data.source.remote.network

import logging.Logger
import okhttp3.logging.HttpLoggingInterceptor

class HttpLog : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        Logger.instance.tag("HttpLog").info("HttpLogInfo: $message")
    }
}
