/*
 * Immutable StateHolder over a value and two optional nodes, with second defaulting to null. A
 * third node is created once per instance by StateNodes.create() and is never null.
 */
package app.state

import nodes.StateNode

class StateBundle(
    private val value: Any?,
    private val first: StateNode?,
    private val second: StateNode? = null
): StateHolder {
    private val third = StateNodes.create()

    override fun getFirst(): StateNode? {
        return first
    }

    override fun getValue(): Any? {
        return value
    }

    override fun getSecond(): StateNode? {
         return second
    }

    override fun getThird(): StateNode {
        return third
    }

}
