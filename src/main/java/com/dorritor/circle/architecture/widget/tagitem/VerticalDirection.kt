/*
 * Two vertical placements, top and bottom, as plain enum values.
 */
package com.dorritor.circle.architecture.widget.tagitem

enum class VerticalDirection {
    TOP, BOTTOM
}
