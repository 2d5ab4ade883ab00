package app.feed.model

import com.google.gson.annotations.SerializedName

/**
 * A user who starred an outfit.
 */
data class OutfitStarUser(
    @field:SerializedName("id_user_app")
    val userAppId: Int,
    @field:SerializedName("username")
    val userName: String?,
    @field:SerializedName("nickname")
    val nickname: String,
    @field:SerializedName("user_profile_image_url")
    val userProfileImageUrl: String?,
    @field:SerializedName("is_follow")
    val isFollowing: Boolean?,
    @field:SerializedName("is_owner")
    val isOwner: Boolean
)
