package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

/**
 * The "context" claim of the app's access token: the signed-in user it was issued to.
 */
data class Content(@SerializedName("user") val user: TokenUser)

/** The user a token was issued to, by id. */
data class TokenUser(@SerializedName("id") val id: Int)
