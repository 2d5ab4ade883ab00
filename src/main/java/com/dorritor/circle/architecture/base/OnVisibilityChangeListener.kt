package com.dorritor.circle.architecture.base

/**
 * Used internally to notify fragments when visibility change occurs.
 */
interface OnVisibilityChangeListener {
    /**
     * Receives true when the fragment becomes visible, false when it stops being visible.
     */
    fun onVisibilityChanged(isVisibleToUser: Boolean)
}
