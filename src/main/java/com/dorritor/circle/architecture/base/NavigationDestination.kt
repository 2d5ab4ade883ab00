package com.dorritor.circle.architecture.base

/**
 * Implemented by screens that want user-interaction callbacks; the default does nothing.
 */
interface NavigationDestination {

    /**
     * Notifies interaction events to fragments that are attached to screens.
     */
    fun onUserInteraction() {}
}
