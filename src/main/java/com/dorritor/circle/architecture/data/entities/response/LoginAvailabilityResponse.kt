/*
 * Pairs a login availability status object with a message string, both read from JSON by Gson.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class LoginAvailabilityResponse(
    @SerializedName("status")
    val status: LoginAvailabilityStatusResponse,

    @SerializedName("message")
    val message: String
)
