/*
 * Gson fills this suggested-user record from JSON by the serialized names. Every parameter has a
 * default, so any field missing from the JSON keeps it, and id and outfitCount stay -1.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dorritor.circle.extension.roundNumber

data class SuggestPopularUser(
    @SerializedName("id_user_app")
    var id: Int = -1,

    @SerializedName("username")
    var userName: String? = null,

    @SerializedName("nickname")
    var nickName: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("user_profile_image_url")
    var userProfileImageUrl: String? = null,

    @SerializedName("badge_url")
    val badgeUrl: String? = null,

    @SerializedName("outfit_count")
    var outfitCount: Int = -1,

    @Expose(serialize = false, deserialize = false)
    var hasLogged: Boolean = false,

    @Expose(serialize = false, deserialize = false)
    var userType: String = "",
) {
    /**
     * Recomputed on every read: outfitCount is widened to Long and passed to roundNumber, so the
     * -1 default reaches it as -1L.
     */
    val outfitCountPostString: String
        get() = outfitCount.toLong().roundNumber()
}
