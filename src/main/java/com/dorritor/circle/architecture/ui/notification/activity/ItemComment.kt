/*
 * Value type for an item comment, with hand-written equality over all five fields.
 */
package com.dorritor.circle.architecture.ui.notification.activity

data class ItemComment(
        val id: String,
        val root: String,
        val parent: String,
        val commentDetail: String,
        val likeCount: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also rejects null, since other?.javaClass is then null and cannot match.
        if (javaClass != other?.javaClass) return false

        other as ItemComment

        if (id != other.id) return false
        if (root != other.root) return false
        if (parent != other.parent) return false
        if (commentDetail != other.commentDetail) return false
        if (likeCount != other.likeCount) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so objects that are equal hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + root.hashCode()
        result = 31 * result + parent.hashCode()
        result = 31 * result + commentDetail.hashCode()
        // likeCount is added directly because an Int serves as its own hash.
        result = 31 * result + likeCount
        return result
    }
}
