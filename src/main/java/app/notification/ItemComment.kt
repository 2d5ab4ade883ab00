/*
 * ItemComment is a value holder for one comment: its id, its root and parent references, its text
 * and its like count, compared and hashed field by field.
 */
package app.notification

class ItemComment(
    val id: String,
    val root: String,
    val parent: String,
    val commentDetail: String,
    val likeCount: Int
) {

    /**
     * Two comments are equal only when all five fields match, so a differing likeCount alone makes
     * them unequal.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ItemComment) return false
        if (this.id != other.id) {
            return false
        }
        if (this.root != other.root) {
            return false
        }
        if (this.parent != other.parent) {
            return false
        }
        if (this.commentDetail != other.commentDetail) {
            return false
        }
        if (this.likeCount != other.likeCount) {
            return false
        }
        return true
    }

    /**
     * Combines the five fields with the factor 31. None of them is nullable, so no null fallback
     * is needed.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + root.hashCode()
        result = 31 * result + parent.hashCode()
        result = 31 * result + commentDetail.hashCode()
        result = 31 * result + likeCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemComment(id=$id, root=$root, parent=$parent, commentDetail=$commentDetail, likeCount=$likeCount)"
    }
}
