package com.dorritor.circle.architecture.data.api

import androidx.annotation.StringRes
import com.dorritor.circle.data.source.remote.network.ApiException

/**
 * How an API error is shown: its type, the server's text, and the style. No connection and
 * timeouts are a snack bar with the action [actionId]; every other error is a dialog.
 */
class ApiErrorMessage(
    val errorType: ApiErrorType,
    val message: String,
    val displayStyle: ErrorDisplayStyle,
    @StringRes val actionId: Int?,
) {
    val isDialogStyle: Boolean get() = displayStyle == ErrorDisplayStyle.DIALOG
    val isToastStyle: Boolean get() = displayStyle == ErrorDisplayStyle.SNACK_BAR
    val needAction: Boolean get() = actionId != null

    /** Errors are never shown in the positive (success) colours. */
    val isPositiveToast: Boolean? get() = false
}

/**
 * Maps this error by its status code; an unknown 5xx code counts as HTTP_INTERNAL_ERROR and any
 * other unknown code as HTTP_BAD_REQUEST.
 */
fun ApiException.mappingToApiErrorMessage(@StringRes defaultMessageId: Int?): ApiErrorMessage {
    val code = statusCode ?: 0
    val type = ApiErrorType.values().firstOrNull { it.httpStatusCode == code }
        ?: if (code >= 500) ApiErrorType.HTTP_INTERNAL_ERROR else ApiErrorType.HTTP_BAD_REQUEST
    val style = when (type) {
        ApiErrorType.NETWORK_CONNECTION_ERROR, ApiErrorType.HTTP_CLIENT_TIMEOUT,
        ApiErrorType.HTTP_GATEWAY_TIMEOUT, ApiErrorType.HTTP_TIMEOUT -> ErrorDisplayStyle.SNACK_BAR
        else -> ErrorDisplayStyle.DIALOG
    }
    return ApiErrorMessage(type, messageError.orEmpty(), style, defaultMessageId)
}
