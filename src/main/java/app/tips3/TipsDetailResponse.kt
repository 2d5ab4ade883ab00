package app.tips3

import com.google.gson.annotations.SerializedName

/**
 * JSON body of the tips detail request; each SerializedName annotation gives the serialized field name.
 * postTime is in seconds and is compared against the current time in seconds.
 */
data class TipsDetailResponse(
    @SerializedName("id") val tipsId: Int,
    @SerializedName("post_datetime") val postTime: Long,
    @SerializedName("comment_count") val commentCount: Long,
    @SerializedName("star_count") val starCount: Long,
    @SerializedName("star_flag") val starFlag: Boolean,
    @SerializedName("caption") val caption: String,
    @SerializedName("title") val title: String,
    @SerializedName("style_gender") val styleGender: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("unit") val unit: Int,
    @SerializedName("place_id") val placeId: String,
    @SerializedName("place_main_text") val placeText: String,
    @SerializedName("id_user_app") val idUserApp: Int,
    @SerializedName("nickname") val nickName: String,
    @SerializedName("username") val username: String,
    @SerializedName("user_profile_image_url") val userImageUrl: String,
    @SerializedName("badge_url") val badgeUrl: String,
    @SerializedName("private_flag") val privateFlag: Boolean,
    @SerializedName("is_follow") val isFollow: Boolean,
    @SerializedName("images") val images: List<TipsImage>
)
