/*
 * Holds one tip as Gson decodes it from JSON. Each SerializedName gives the wire key that fills
 * the renamed Kotlin property. The tip's image URL, size and count, its title and its star count
 * and flag sit beside its author's id, nickname, profile image and badge.
 */
package com.dorritor.circle.architecture.domain.usecases.tipslist

import com.google.gson.annotations.SerializedName

data class TipsItem(

    @SerializedName("id")
    val tipsId: Int,

    @SerializedName("source_image_url")
    val tipsImageUrl: String,

    @SerializedName("width")
    val tipsImageWidth: Int,

    @SerializedName("height")
    val tipsImageHeight: Int,

    @SerializedName("title")
    val tipsTitle: String,

    @SerializedName("star_count")
    val tipsStarCount: Int,

    @SerializedName("star_flag")
    val starFlag: Boolean,

    @SerializedName("id_user_app")
    val userId: Int,

    @SerializedName("nickname")
    val userNickName: String,

    @SerializedName("user_profile_image_url")
    val userProfileImageUrl: String,

    @SerializedName("badge_url")
    val badgeUrl: String,

    @SerializedName("image_count")
    val tipsImageCount: Int

)
