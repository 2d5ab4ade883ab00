/*
 * Selects which parent side, left or right, a tag view is pinned to.
 */
package com.dorritor.circle.architecture.widget.tagitem

enum class HorizontalDirection {
    LEFT, RIGHT
}
