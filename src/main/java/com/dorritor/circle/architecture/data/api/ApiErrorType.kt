package com.dorritor.circle.architecture.data.api

import androidx.annotation.StringRes
import com.fastretailing.renleria.R

/**
 * The API errors the screens tell apart, by the status code an ApiException carries (700 is the
 * code given when there is no connection). wordingRes is the local wording, or null where the
 * server's message is shown.
 */
enum class ApiErrorType(val httpStatusCode: Int, @StringRes val wordingRes: Int? = null) {
    HTTP_BAD_REQUEST(400),
    HTTP_UNAUTHORIZED(401),
    HTTP_FORBIDDEN(403),
    HTTP_NOT_FOUND(404),
    HTTP_METHOD_NOT_ALLOWED(405),
    HTTP_NOT_ACCEPTABLE(406),
    HTTP_CLIENT_TIMEOUT(408, R.string.shared_apiError_timeout),
    HTTP_CONFLICT(409),
    HTTP_INTERNAL_ERROR(500),
    HTTP_BAD_GATEWAY(502),
    MAINTENANCE_MODE(503, R.string.shared_apiError_maintenanceMode),
    HTTP_GATEWAY_TIMEOUT(504),
    HTTP_TIMEOUT(509),
    NETWORK_CONNECTION_ERROR(700, R.string.shared_apiError_network)
}
