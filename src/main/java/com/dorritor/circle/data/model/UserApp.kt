/*
 * Holds a user decoded from JSON by Gson, with each key named by the SerializedName annotation
 * aliased as ApiField.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class UserApp(
        @field:ApiField("id_user_app")
        var idAppUser: Int,
        @field:ApiField("username")
        var userName: String,
        @field:ApiField("nickname")
        var nickname: String,
        @field:ApiField("user_profile_image_url")
        var userProfileImageUrl: String = "",
        @field:ApiField("user_type")
        var userType: String,
        @field:ApiField("account_type")
        var accountType: String) {

    fun getUserNameString(): String {
        if (userName.isNotEmpty()) {
            return "@$userName"
        }
        return ""
    }
}
