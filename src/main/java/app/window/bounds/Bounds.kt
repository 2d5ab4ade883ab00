/*
 * Immutable rectangle given by its left, top, right and bottom edges, built from an android Rect
 * or converted back to one. Width and height are derived from the edges, and equality and hashing
 * compare all four edges.
 */
package app.window.bounds

import android.graphics.Rect

class Bounds {
    val left: Int
    val top: Int
    private val right: Int
    private val bottom: Int

    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)
    constructor(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    fun getHeight(): Int {
        return bottom - top
    }

    fun getWidth(): Int {
        return right - left
    }

    /**
     * Empty only when both sizes are zero: edges 0,0,10,0 give height 0 and width 10, so that
     * rectangle is not empty.
     */
    fun isEmpty(): Boolean {
        return getHeight() == 0 && getWidth() == 0
    }

    override fun toString(): String {
        return Bounds::class.java.simpleName + " { [" + left + "," + top + "," + right + "," + bottom + "] }"
    }

    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (Bounds::class.java != other?.javaClass) {
            return false
        }

        other as Bounds

        if (left != other.left) {
            return false
        }
        if (top != other.top) {
            return false
        }
        if (right != other.right) {
            return false
        }
        return bottom == other.bottom
    }

    override fun hashCode(): Int {
        var result = left
        // Folds the edges with a factor of 31; for 1,2,3,4 this gives ((1*31+2)*31+3)*31+4 =
        // 31810.
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }
}
