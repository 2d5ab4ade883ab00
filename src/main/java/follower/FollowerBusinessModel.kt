/*
 * Follower row data for one user, with a formatted outfit count.
 */
package follower

import app.extensions.DisplayFormatter

data class FollowerBusinessModel(
    val userId: Int,
    val userName: String,
    val nickName: String,
    val isFollowing: Boolean?,
    val isSelf: Boolean,
    val outfits: Int?,
    val badgeUrl: String?,
    val userProfileUrl: String?
){
    /**
     * Throws NullPointerException when outfits is null, so call it only when a count is present.
     */
    fun getOutfitsText(): String {
        return DisplayFormatter.formatCount(outfits!!)
    }
}
