/*
 * Holds the tip shown in a notification, with value equality over tipId, image, stars and comment.
 * Mutable type, position and replyPosition stay outside equals, hashCode and toString.
 */
package app.notification

import com.dorritor.circle.ui.base.firebase.definition.ObjectType

//tip info
class TipInfo(val tipId: Int, val image: String, val stars: Long, val comment: Comment2?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipInfo) return false

        if (tipId != other.tipId) return false
        if (image != other.image) return false
        if (stars != other.stars) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, using multiplier 31; stars is non-null
        // here, and a null comment adds 0.
        var result = tipId.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + stars.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Tip(tipId=$tipId, image=$image, stars=$stars, comment=$comment)"
    }

    var type: String = ObjectType.TIPS.type
    var position = -1
    /**
     * Set by NotificationViewModel.handleActivityClick to the clicked item's itemPfId, or -1 when
     * there is none.
     */
    var replyPosition = -1
}
