/*
 * Holds the status string returned for an email verification request.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class EmailVerificationResponse(
    @SerializedName("status") val status: String
)
