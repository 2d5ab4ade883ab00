/*
 * Adds the oauth_callback_confirmed flag to what AccessTokenTwitterResponse already carries.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class RequestTokenTwitterResponse(
    @field:SerializedName("oauth_callback_confirmed")
    val oauthCallbackConfirmed: Boolean
) : AccessTokenTwitterResponse()
