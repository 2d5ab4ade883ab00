/*
 * Holds a read-only user summary decoded from JSON through ApiField keys; besides identity and
 * profile image, it carries height, outfit count and a badge URL.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class UserAppInfo (
        @field:ApiField("id_user_app")
        val userId: Int,
        @field:ApiField("username")
        val userName: String,
        @field:ApiField("nickname")
        val nickName: String,
        @field:ApiField("user_profile_image_url")
        val imageUrl: String,
        @field:ApiField("height")
        val height: Int,
        @field:ApiField("outfit_count")
        val outfitCount: Int,
        @field:ApiField("badge_url")
        val badgeUrl: String)
