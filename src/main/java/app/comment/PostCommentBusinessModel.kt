/*
 * Holds the ids of a comment target (uuid, l1Code, root and parent) plus an optional user, with
 * value equality based on the four constructor strings.
 */
package app.comment

import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.User

class PostCommentBusinessModel(
    val uuid: String = "",
    val l1Code: String,
    val root: String = "0",

    val parent: String = "0"
) {
    /**
     * Mutable and left out of equals, hashCode and toString, so two models that differ only in
     * user compare equal and hash alike.
     */
    var user: User? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostCommentBusinessModel) return false
        if (uuid != other.uuid) return false
        if (l1Code != other.l1Code) return false
        if (root != other.root) return false
        if (parent != other.parent) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + l1Code.hashCode()
        result = 31 * result + root.hashCode()
        result = 31 * result + parent.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostCommentBusinessModel(uuid=$uuid, l1Code=$l1Code, root=$root, parent=$parent)"
    }
}
