/*
 * Gson-mapped reply holding a user id and that user's language, which may be null.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class SignUpLanguageResponse (
    @SerializedName("id_user_app") val idUserApp: Int,
    @SerializedName("language") val language: String?
)
