/*
 * LiveData observer that passes each non-null value from Event.take() to the callback and skips
 * null values.
 */
package app.resource

import androidx.lifecycle.Observer

class EventObserver(private val onEventUnhandledContent: (Any) -> Unit) : Observer<Event> {
    override fun onChanged(event: Event) {
        event.take()?.let {
            onEventUnhandledContent(it)
        }
    }
}
