package app.gallery

import app.explore.body.FunctionObserver

/**
 * The position is stored but never read; label() returns only the current value, which may change.
 */
class LabelItem(private val position: Int, var value: String): FunctionObserver {

    override fun label(): String {
        return value
    }
}
