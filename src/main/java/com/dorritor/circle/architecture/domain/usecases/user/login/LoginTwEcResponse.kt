/*
 * Pairs two BaseTwEcResponse payloads, read from the JSON keys gu and uq.
 */
package com.dorritor.circle.architecture.domain.usecases.user.login

import com.google.gson.annotations.SerializedName

data class LoginTwEcResponse(
        @SerializedName("gu")
        val guResponse: BaseTwEcResponse,
        @SerializedName("uq")
        val uqResponse: BaseTwEcResponse
)
