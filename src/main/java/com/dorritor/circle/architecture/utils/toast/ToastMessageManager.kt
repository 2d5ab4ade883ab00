/*
 * Keeps an app-wide queue of toast messages wrapped in Events and publishes the first unhandled
 * one through LiveData. A new message replaces any unhandled ones that share its requestChangeId,
 * and it is dropped if a message with that id was already handled.
 */
package com.dorritor.circle.architecture.utils.toast

import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.common.Event
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class ToastMessageManager @Inject constructor() {

    private val messages = mutableListOf<Event<ToastMessage>>()
    private val result = MutableLiveData<Event<ToastMessage>>()

    fun addMessage(msg: ToastMessage) {
        val pendingMessages = messages.filter { it.peekContent().requestChangeId == msg.requestChangeId && !it.hasBeenHandled }
        if (pendingMessages.isNotEmpty()) {
            messages.removeAll(pendingMessages)
        }
        // Ids are compared with ==, so all messages with a null requestChangeId count as one
        // group.
        val readMessages = messages.filter { it.peekContent().requestChangeId == msg.requestChangeId && it.hasBeenHandled }
        if (readMessages.isEmpty()) {
            messages.add(Event(msg))
            loadNextMessage()
        }
        // Keep only the most recent MAX_ITEMS messages
        if (messages.size > MAX_ITEMS) {
            // For example, with 11 messages, drop(1) leaves the last ten, and retainAll keeps
            // those.
            messages.retainAll(messages.drop(messages.size - MAX_ITEMS))
        }
    }

    fun loadNextMessage() {
        // postValue delivers the value on the main thread later. It publishes null when every
        // message has been handled.
        result.postValue(messages.firstOrNull { it.hasBeenHandled.not() })
    }

    fun observeNextMessage(): MutableLiveData<Event<ToastMessage>> = result

    companion object {
        const val MAX_ITEMS = 10
    }
}
