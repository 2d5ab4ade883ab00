/*
 * Carries the social login reply: a login flag, a gender-select flag, username, nickname, token
 * and profile image URL, each read from its snake_case JSON key.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class LoginSocialNetworkResponse(
    @SerializedName("is_login")
    var isLogin: Boolean,
    @SerializedName("is_gender_select")
    var isGenderSelect: Boolean = false,
    @SerializedName("username")
    var username: String,
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("token")
    var token: String,
    @SerializedName("profile_image_url")
    var profileImageUrl: String = ""
)
