/*
 * Gson model pairing a user id with a language that may be null.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName

data class SignUpLanguageResponse(
    @field:SerializedName("id_user_app") val idUserApp: Int,
    @field:SerializedName("language")val language: String?,
)
