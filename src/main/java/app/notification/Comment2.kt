/*
 * Holds a comment's id, optional detail text and optional id of the comment it replies to.
 * Equality and hashing cover all three fields, so two instances built from the same values are
 * interchangeable as map keys or in diffs.
 */
package app.notification

class Comment2(
        val id      :    Int,
        val detail  :String?,
        val replyTo :    Int?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Comment2) return false

        if (id      != other.id      ) return false
        if (detail  != other.detail  ) return false
        if (replyTo != other.replyTo ) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null detail or replyTo contributes 0, so a missing value still yields a stable hash.
        result = 31 * result + (detail?.hashCode() ?: 0)
        result = 31 * result + (replyTo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Comment(id=$id, detail=$detail, replyTo=$replyTo)"
    }
}
