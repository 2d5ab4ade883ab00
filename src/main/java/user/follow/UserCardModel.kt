/*
 * Holds the display data for one user card. Equality and copy cover only the constructor fields,
 * so the mutable selected and position values are ignored by equals and reset to defaults by copy.
 */
package user.follow

import app.extensions.DisplayFormatter

data class UserCardModel(val userId: Int,
                         val userName: String,
                         val nickName: String,
                         val isFollow: Boolean,
                         val height: Int? = 0,
                         val badgeUrl: String?,
                         val followerCount: Int,
                         val userProfileImageUrl: String?,
                         val outfits: MutableList<*>?,
                         val source: String? = null,
                         val searchId: String? = "",
                         val rankingNumber: Int? = null,
                         val isSelf: Boolean? = false,
                         val unit: Int) {

    /**
     * Recomputed on every read by passing followerCount to DisplayFormatter.formatCount.
     */
    val followerCountLabel get() = DisplayFormatter.formatCount(followerCount)

    var selected = false

    var position = 0
}
