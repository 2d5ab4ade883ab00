package app.tips3

import F5.c_2

/**
 * JSON body of the tips detail request; each c_2 annotation gives the serialized field name.
 * postTime is in seconds and is compared against the current time in seconds.
 */
data class TipsDetailResponse(
    @c_2("id") val tipsId: Int,
    @c_2("post_datetime") val postTime: Long,
    @c_2("comment_count") val commentCount: Long,
    @c_2("star_count") val starCount: Long,
    @c_2("star_flag") val starFlag: Boolean,
    @c_2("caption") val caption: String,
    @c_2("title") val title: String,
    @c_2("style_gender") val styleGender: Int,
    @c_2("height") val height: Int,
    @c_2("unit") val unit: Int,
    @c_2("place_id") val placeId: String,
    @c_2("place_main_text") val placeText: String,
    @c_2("id_user_app") val idUserApp: Int,
    @c_2("nickname") val nickName: String,
    @c_2("username") val username: String,
    @c_2("user_profile_image_url") val userImageUrl: String,
    @c_2("badge_url") val badgeUrl: String,
    @c_2("private_flag") val privateFlag: Boolean,
    @c_2("is_follow") val isFollow: Boolean,
    @c_2("images") val images: List<TipsImage>
)
