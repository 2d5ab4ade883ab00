/*
 * Holds the status string returned when confirming account deletion.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class DeleteAccountConfirmResponse(
    @SerializedName("status") val status: String
)
