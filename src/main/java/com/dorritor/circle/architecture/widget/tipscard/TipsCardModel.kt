/*
 * Card data for one tips item. The display strings are worked out each time they are read, and the
 * two var fields are left out of equals and hashCode.
 */
package com.dorritor.circle.architecture.widget.tipscard

import com.dorritor.circle.extension.roundNumber

data class TipsCardModel(
    val id: Int,
    val userId: Int,
    val userAvatarUrl: String,
    val nickName: String,
    val badgeUrl: String,
    val tipsInfo: String,
    val tipsImageWidth: Int,
    val tipsImageHeight: Int,
    val tipsStared: Boolean,
    val tipsStarNum: Int,
    val tipsImageUrl: String,
    val tipsNum: Int
) {
    val tipsStarNumString: String
        get() {
            // roundNumber runs on every read, and nothing is cached.
            return tipsStarNum.toLong().roundNumber()
        }

    val tipsNumString: String
        get() {
            return tipsNum.toString()
        }

    var hasLogged = false
    var position: Int = 0
}
