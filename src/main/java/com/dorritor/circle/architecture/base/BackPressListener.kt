package com.dorritor.circle.architecture.base

/** Told when the key event it was registered for (D-pad down) occurs. */
interface BackPressListener {
    fun onEvent()
}
