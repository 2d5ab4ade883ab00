/*
 * Declares one callback, keyBack, which takes no arguments and returns nothing.
 */
package com.dorritor.circle.architecture.ui.veldenix

interface KeyBackEvent {
    fun keyBack()
}
