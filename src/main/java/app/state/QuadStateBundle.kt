/*
 * Immutable StateProvider over a value and up to three StateNodes. getThird returns the
 * constructor's fourth argument, and getFourth returns its third, which defaults to null.
 */
package app.state

import nodes.StateNode

class QuadStateBundle(
    private val value: Any?,
    private val first: StateNode?,
    private val fourth: StateNode?,
    private val third: StateNode? = null
): StateProvider {

    override fun getFirst(): StateNode? {
        return first
    }

    override fun getValue(): Any? {
        return value
    }

    override fun getFourth(): StateNode? {
         return third
    }

    override fun getThird(): StateNode? {
        return fourth
    }
}
