/*
 * Callbacks for the keyboard being shown, with its height, and hidden.
 */
package com.dorritor.circle.extension

interface OnVisibilityChangeListener {
    fun onShowKeyboard(keyboardHeight: Int)
    fun onHideKeyboard()
}
