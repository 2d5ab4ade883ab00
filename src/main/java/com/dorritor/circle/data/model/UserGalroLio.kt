/*
 * Holds a minimal user reference in which only id and username are non-null. Nickname, profile
 * image URL and badge URL may be null.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class UserGalroLio(
        @field:ApiField("id_user_app")
        val id: Int,
        @field:ApiField("username")
        val userName: String,
        @field:ApiField("nickname")
        val nickName: String? = null,
        @field:ApiField("user_profile_image_url")
        val user_profile_image_url: String? = null,
        @field:ApiField("badge_url")
        val badgeUrl: String? = null)
