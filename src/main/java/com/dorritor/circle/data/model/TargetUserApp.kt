/*
 * Holds a user notification target decoded from JSON; isFollow is a var and may change after
 * decoding.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

class TargetUserApp(
    @SerializedName("id_user_app")
    val idUserApp: Int,
    @SerializedName("username")
    val username: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("user_profile_image_url")
    val userProfileImageUrl: String,
    @SerializedName("is_follow")
    var isFollow: Boolean
) {

    /**
     * Has no SerializedName and starts false.
     */
    var isRequesting: Boolean = false

}
