/*
 * Holds one matched link in text: the matched string, its start and end offsets and a mode number.
 * Equality and hash cover all four fields.
 */
package link

/**
 * Since end is mutable and part of the hash, it must not change while the item is a key in a
 * hash-based collection.
 */
class LinkItem(val matched: String, val start: Int, var end: Int, val mode: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkItem) return false

        if (matched != other.matched) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = matched.hashCode()
        result = 31 * result + start
        result = 31 * result + end
        result = 31 * result + mode
        return result
    }

    override fun toString(): String {
        return "LinkItem(matched=$matched, start=$start, end=$end, mode=$mode)"
    }
}
