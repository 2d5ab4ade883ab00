/*
 * A user entry in the BusinessModel hierarchy that formats its outfit count for display and
 * defines value equality by hand. Equality, hashing and toString cover the seven constructor
 * properties, including the mutable position. They leave out the selected flag, so toggling
 * selection never changes how instances compare or hash.
 */
package explore.model

import app.extensions.DisplayFormatter

class UserBusinessModel(
    val userId: Int,
    val imageUrl: String,
    val userName: String,
    val nickName: String,
    val outfitCount: Int,
    val badgeUrl: String?,
    var position: Int = 0
) : BusinessModel() {
    /**
     * Recomputed through DisplayFormatter on every read, not cached.
     */
    val outfitCountText: String
    get() = DisplayFormatter.formatCount(outfitCount)

    /**
     * Not part of equals or hashCode, so a selected and an unselected copy are equal.
     */
    var selected = false


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserBusinessModel) return false

        if (userId != other.userId) return false
        if (imageUrl != other.imageUrl) return false
        if (userName != other.userName) return false
        if (nickName != other.nickName) return false
        if (outfitCount != other.outfitCount) return false
        if (badgeUrl != other.badgeUrl) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + nickName.hashCode()
        result = 31 * result + outfitCount.hashCode()
        // A null badgeUrl adds 0, so nulls hash consistently.
        result = 31 * result + (badgeUrl?.hashCode() ?: 0)
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserBusinessModel(userId=$userId, imageUrl=$imageUrl, userName=$userName, nickName=$nickName, outfitCount=$outfitCount, badgeUrl=$badgeUrl, position=$position)"
    }


}
