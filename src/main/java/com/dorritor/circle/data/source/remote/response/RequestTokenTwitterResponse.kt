package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * Adds the callback confirmation flag to every field inherited from AccessTokenTwitterResponse.
 */
data class RequestTokenTwitterResponse(
    @field:c_2("oauth_callback_confirmed")
    val oauthCallbackConfirmed: Boolean
) : AccessTokenTwitterResponse()
