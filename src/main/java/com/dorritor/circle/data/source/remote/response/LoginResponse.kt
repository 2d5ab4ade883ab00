package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The device log-in answer: the app token of the guest session.
 */
data class LoginResponse(
    @SerializedName("token")
    var token: String
)
