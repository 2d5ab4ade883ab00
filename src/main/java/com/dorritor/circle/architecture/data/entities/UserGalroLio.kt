/*
 * Holds a user's id, username, nickname and profile image URL, mapped from the same JSON keys that
 * UserApp uses.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

/**
 * The id has no default, and the nickname and image URL may be null.
 */
data class UserGalroLio(
    @SerializedName("id_user_app")
    val id: Int,
    @SerializedName("username")
    val userName: String = "",
    @SerializedName("nickname")
    val nickName: String? = null,
    @SerializedName("user_profile_image_url")
    var user_profile_image_url : String? = null
)
