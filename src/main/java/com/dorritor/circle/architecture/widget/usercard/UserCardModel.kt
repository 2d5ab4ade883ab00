package com.dorritor.circle.architecture.widget.usercard

import com.dorritor.circle.extension.roundNumber

/**
 * Data model class for [UserCardView]
 *
 * @param [unit] [UserCardUnit] ID of defining user card model unite
 * @param [userId] ID of user
 * @param [userName] name of user
 * @param [nickName] nick name of user
 * @param [isFollow] determine if card is followed
 * @param [height] user height
 * @param [badgeUrl] user badge image url
 * @param [userProfileImageUrl] user profile image url
 * @param [followerCount] the number of followers of this user
 * @param [outfits] a [List] of [UserOutfit] presenting for models of user outfits
 * @param [source] analytic tracking value specify the origin of this user card visual appearance
 * @param [rankingNumber] Optional param present for user ranking number
 * @param [isSelf] Optional param determine that this user card is a current user item
 *
 * @property [followerCountString] [roundNumber] the [followerCount]
 * @property [hasLogged] check clicked item was logged
 */
data class UserCardModel(
    val userId: Int,
    val userName: String,
    val nickName: String,
    val isFollow: Boolean,
    val height: Int? = 0,
    val badgeUrl: String?,
    val followerCount: Int,
    val userProfileImageUrl: String?,
    val outfits: List<UserOutfit>?,
    val source: String? = null,
    val searchId: String? = "",
    val rankingNumber: Int? = null,
    val isSelf: Boolean? = false,
    val unit: Int
) {

    /**
     * Computed on every call, so it always reflects followerCount and is never stored in the data
     * class fields.
     */
    fun getFollowerCountString(): String {
        return followerCount.toLong().roundNumber()
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; a copied card starts
     * unlogged again.
     */
    var hasLogged: Boolean = false

    /**
     * Also outside the constructor: two cards that differ only in position compare equal, and copy
     * resets it to 0.
     */
    var position: Int = 0

}
