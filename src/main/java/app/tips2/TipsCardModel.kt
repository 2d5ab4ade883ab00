/*
 * Holds one tips card's data behind read-only getters, plus two mutable UI fields: selection and
 * position. Card items compare models with data-class equality to decide whether to rebind.
 */
package app.tips2

import app.extensions.DisplayFormatter

data class TipsCardModel(
        private val id: Int,
        private val userId: Int,
        private val userAvatarUrl: String,
        private val nickName: String,
        private val badgeUrl: String,
        private val tipsInfo: String,
        private val tipsImageWidth: Int,
        private val tipsImageHeight: Int,
        private val tipsStared: Boolean,
        private val tipsStarNum: Int,
        private val tipsImageUrl: String,
        private val tipsNum: Int
) {
    /**
     * Both this and position are declared in the class body rather than the constructor, so the
     * generated equals, hashCode and copy ignore them. Changing selection or position therefore
     * never makes two models unequal.
     */
    var isSelected: Boolean = false
    fun getId(): Int {
        return id
    }

    fun getBadgeUrl(): String {
        return badgeUrl
    }

    fun getNickName(): String {
        return nickName
    }

    fun getUserAvatarUrl(): String {
        return userAvatarUrl
    }

    fun getTipsInfo(): String {
        return tipsInfo
    }

    fun getTipsNum(): Int {
        return tipsNum
    }

    fun getTipsNumText(): String {
        return tipsNum.toString()
    }

    fun getTipsStarNumText(): String {
        // Unlike getTipsNumText, which is a plain toString, the star count goes through
        // DisplayFormatter.
        return DisplayFormatter.formatCount(tipsStarNum)
    }

    fun isTipsStared(): Boolean {
        return tipsStared
    }

    fun getTipsImageUrl(): String {
        return tipsImageUrl
    }

    fun getTipsImageWidth(): Int {
        return tipsImageWidth
    }

    fun getTipsImageHeight(): Int {
        return tipsImageHeight
    }

    var position: Int = 0
}
