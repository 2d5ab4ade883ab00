package com.dorritor.circle.data.model

import F5.c_2

/**
 * JSON-mapped user target; isFollow is mutable so follow toggles update it in place.
 */
class TargetUserApp(
    @c_2("id_user_app")
    val idUserApp: Int,
    @c_2("username")
    val username: String,
    @c_2("nickname")
    val nickname: String,
    @c_2("user_profile_image_url")
    val userProfileImageUrl: String,
    @c_2("is_follow")
    var isFollow: Boolean
) {

    /**
     * Local-only flag, not parsed, for a follow request still in flight.
     */
    var isRequesting: Boolean = false

}
