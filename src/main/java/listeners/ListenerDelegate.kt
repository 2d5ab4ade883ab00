/*
 * Forwards each event to a replaceable listener; accept throws NullPointerException while none is
 * set, so setListener must run first.
 */
package listeners

import app.pool.EventListener

open class ListenerDelegate : EventListener {
    private var listener: EventListener? = null

    open fun setListener(listener: EventListener?) {
        this.listener = listener
    }

    override fun accept(event: Any?) {
        (listener ?: throw NullPointerException("Listener is not set.")).accept(event)
    }
}
