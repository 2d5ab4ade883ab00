package com.dorritor.circle.data.source.remote.network

import com.google.gson.annotations.SerializedName

/**
 * An error answer of the API: its message, the names of the fields at fault and the HTTP status
 * (700 for no connection, 408 for a timeout, as set by convertRetrofitExceptionToApiException).
 */
class ApiException(
    val messageError: String? = null,
    val errors: List<String> = ArrayList()
) : Exception(messageError) {

    var statusCode: Int? = null

    /** The force update details a 426 answer carries. */
    @SerializedName("status") var status: String = ""
    @SerializedName("latest_version") var latestVersion: String = ""
    @SerializedName("update_url") var updateUrl: String = ""

    constructor(messageError: String?, statusCode: String) : this(messageError) {
        this.statusCode = statusCode.toIntOrNull()
    }
}
