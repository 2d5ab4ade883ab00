/*
 * Empty-list status that carries an optional icon resource, title and info for the factory's empty
 * row, with value equality written by hand.
 */
package app.ui.list

import androidx.annotation.DrawableRes

class PagingStatusEmpty(
    @DrawableRes val icon: Int? = null,
    val title: String? = "",
    val info: String? = ""
) : PagingStatus() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingStatusEmpty) return false

        if (icon != other.icon) return false
        if (title != other.title) return false
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        // A null icon counts as 0, so when all three fields are null the hash is 0.
        var result = icon ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PagingStatusEmpty(icon=$icon, title=$title, info=$info)"
    }
}
