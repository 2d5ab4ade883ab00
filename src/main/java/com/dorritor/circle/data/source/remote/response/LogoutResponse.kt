/*
 * Wraps the status string returned by a logout call.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class LogoutResponse(
    @SerializedName("status")
    val status: String
)
