package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * Several properties do not share the name of their annotated key: date is post_datetime, count is
 * start_count, mainText is place_main_text. Renaming a property leaves its key unchanged.
 * id_user_app is an Int here.
 */
data class TipsEditUploadReviewResponse(
    @c_2("id") val id: Int,
    @c_2("post_datetime") val date: Int,
    @c_2("comment_count") val commentCount: Int,
    @c_2("start_count") val count: Int,
    @c_2("start_flag") val startFlag: Boolean,
    @c_2("caption") val caption: String,
    @c_2("title") val title: String,
    @c_2("style_gender") val gender: Int,
    @c_2("height") val height: Int,
    @c_2("unit") val unit: Int,
    @c_2("place_id") val placeId: String,
    @c_2("place_main_text") val mainText: String,
    @c_2("id_user_app") val idUserApp: Int,
    @c_2("nickname") val nickname: String,
    @c_2("user_profile_image_url") val userProfileImageUrl: String,
    @c_2("badge_url") val badgeUrl: String,
    @c_2("private_flag") val privateFlag: Boolean,
    @c_2("is_follow") val isFollow: Boolean,
    @c_2("images") val images: List<TipsUploadReviewImageResponse>
)
