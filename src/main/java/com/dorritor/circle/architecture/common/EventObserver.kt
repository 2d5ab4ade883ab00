package com.dorritor.circle.architecture.common

import androidx.lifecycle.Observer

/**
 *
 * EventObserver implementation.
 * Considered as one-time event wrapper for handling one event per one observer.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {
    /**
     * Content is delivered only once per event; already-handled content is ignored.
     */
    override fun onChanged(event: Event<out T>) {
        event.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
