/*
 * Gson model for one tips entry in a list response. Each property reads the JSON key named in the
 * aliased SerializedName annotation, so the Kotlin property names can change without affecting
 * parsing, but the ApiField strings must match the keys in the response.
 */
package app.factory.usecase

import com.google.gson.annotations.SerializedName as ApiField

data class TipsItem(

    @ApiField("id")
    var tipsId: Int,

    @ApiField("source_image_url")
    var tipsImageUrl: String,

    @ApiField("width")
    var tipsImageWidth: Int,

    @ApiField("height")
    var tipsImageHeight: Int,

    @ApiField("title")
    var tipsTitle: String,

    @ApiField("star_count")
    var tipsStarCount: Int,

    @ApiField("star_flag")
    var starFlag: Boolean,

    @ApiField("id_user_app")
    var userId: Int,

    @ApiField("nickname")
    var userNickName: String,

    @ApiField("user_profile_image_url")
    var userProfileImageUrl: String,

    @ApiField("badge_url")
    var badgeUrl: String,

    @ApiField("image_count")
    var tipsImageCount: Int

)
