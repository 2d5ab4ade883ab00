package app.feed.model

import F5.c_2

/**
 * One user who starred an outfit, with flags for whether they are followed and whether they own
 * it.
 */
data class OutfitStarUserEntity(
    @field:c_2("id_user_app")
    var userAppId: Int,

    @field:c_2("user_profile_image_url")
    var userProfileUrl: String,

    @field:c_2("user_name")
    var userName: String,

    @field:c_2("nickname")
    var nickname: String,

    @field:c_2("is_follow")
    var isFollow: Boolean,

    @field:c_2("is_owner")
    var isOwner: Boolean,

    @field:c_2("outfit_count")
    var outfitCount: Int,

    @field:c_2("badge_url")
    var badgeUrl: String
)
