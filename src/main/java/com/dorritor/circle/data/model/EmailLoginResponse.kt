/*
 * Holds the email login reply: an optional token, a message and an optional is_login flag.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class EmailLoginResponse(
    @ApiField("token")
    val token: String?,
    @ApiField("message")
    val message: String,
    @ApiField("is_login")
    val isLogin: Boolean?
)
