/*
 * Pairs a language and region for a term-policy request; both default to empty strings.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class LoginTermPolicy(
    @SerializedName("language")
    var language: String = "",
    @SerializedName("region")
    var region: String = ""
)
