package com.dorritor.circle.architecture.common

/**
 * Wraps a value that is to be handled once (navigation, messages) when it comes through LiveData.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content once; later calls return null.
     */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /**
     * Returns the content, whether or not it has been handled.
     */
    fun peekContent(): T = content
}
