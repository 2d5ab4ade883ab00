/*
 * Holds one review post as sent by the server and decoded by Gson. Gson matches each JSON key
 * named in @SerializedName to its property, so Kotlin names such as count, date or mainText differ
 * from the keys on the wire.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Each entry of images is decoded into a TipsUploadReviewImageResponse. Gson sets fields by
 * reflection, so a key missing from the JSON leaves a non-null property null or zero.
 */
data class TipsEditUploadReviewResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("post_datetime") val date: Int,
    @SerializedName("comment_count") val commentCount: Int,
    @SerializedName("start_count") val count: Int,
    @SerializedName("start_flag") val startFlag: Boolean,
    @SerializedName("caption") val caption: String,
    @SerializedName("title") val title: String,
    @SerializedName("style_gender") val gender: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("unit") val unit: Int,
    @SerializedName("place_id") val placeId: String,
    @SerializedName("place_main_text") val mainText: String,
    @SerializedName("id_user_app") val idUserApp: Int,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("user_profile_image_url") val userProfileImageUrl: String,
    @SerializedName("badge_url") val badgeUrl: String,
    @SerializedName("private_flag") val privateFlag: Boolean,
    @SerializedName("is_follow") val isFollow: Boolean,
    @SerializedName("images") val images: List<TipsUploadReviewImageResponse>
)
