package app.login

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Result of a Hong Kong or Taiwan login: isSuccess is true for an existing account, false for a
 * new user who still has to sign up; token is the app session token in both cases.
 */
data class LoginTwResult(
    @field:ApiField("is_login") val isSuccess: Boolean,
    @field:ApiField("token") val token: String
)
