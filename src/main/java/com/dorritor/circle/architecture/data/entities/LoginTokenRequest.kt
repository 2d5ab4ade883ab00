/*
 * Carries a gender code, nickname and username that must be given at construction, plus language,
 * region and uuid, which default to empty and can be set afterwards.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class LoginTokenRequest (
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("language")
    var language: String = "",
    @SerializedName("region")
    var region: String = "",
    @SerializedName("uuid")
    var uuid: String = ""
)
