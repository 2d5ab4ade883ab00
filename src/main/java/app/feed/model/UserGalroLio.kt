/*
 * Gson model of a minimal user record; user_profile_image_url is a var, so it can be reassigned
 * after parsing.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

data class UserGalroLio(
    @ApiField("id_user_app") val id: Int,
    @ApiField("username") val userName: String,
    @ApiField("nickname") val nickName: String?,
    @ApiField("user_profile_image_url") var user_profile_image_url: String?
)
