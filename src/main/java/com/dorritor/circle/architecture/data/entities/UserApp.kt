/*
 * Holds one app user's account details as read from JSON, with each property bound to a snake_case
 * key through Gson's SerializedName annotations.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, with -1 for the id and empty strings elsewhere, so an instance
 * can be built with no arguments.
 */
data class UserApp(@SerializedName("id_user_app") var idAppUser:Int = -1,
                   @SerializedName("username") var userName: String = "",
                   @SerializedName("nickname") var nickname: String = "",
                   @SerializedName("user_profile_image_url") var userProfileImageUrl:String = "",
                   @SerializedName("user_type") var userType: String = "",
                   @SerializedName("account_type") var accountType: String = "")
