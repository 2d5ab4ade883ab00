/*
 * Holds the OAuth token and token secret that Gson reads from a Twitter access-token reply.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

open class AccessTokenTwitterResponse {
    @SerializedName("oauth_token")
    var oauthToken: String = ""

    @SerializedName("oauth_token_secret")
    var oauthTokenSecret: String = ""
}
