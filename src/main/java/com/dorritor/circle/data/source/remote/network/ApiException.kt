package com.dorritor.circle.data.source.remote.network

/**
 * An error answer of the API: its message, the names of the fields at fault and the HTTP status
 * (700 for no connection, 408 for a timeout, as set by convertRetrofitExceptionToApiException).
 */
class ApiException(
    val messageError: String? = null,
    val errors: List<String> = ArrayList()
) : Exception(messageError) {

    var statusCode: Int? = null

    constructor(messageError: String?, statusCode: String) : this(messageError) {
        this.statusCode = statusCode.toIntOrNull()
    }
}
