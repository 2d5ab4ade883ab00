/*
 * Gson-mapped login reply with a token, a username and an is_login flag that is stored as
 * isNotNewUser.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class LoginInstagramResponse(
    @SerializedName("token")
    var accessToken: String,
    @SerializedName("is_login")
    var isNotNewUser: Boolean,
    @SerializedName("username")
    var username: String,
)
