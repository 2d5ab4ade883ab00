package com.dorritor.circle.data.source.remote.response

import F5.c_2

open class AccessTokenTwitterResponse {
    /**
     * The JSON keys follow the OAuth token field names.
     */
    @c_2("oauth_token")
    var oauthToken: String = ""

    @c_2("oauth_token_secret")
    var oauthTokenSecret: String = ""
}
