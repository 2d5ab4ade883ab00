/*
 * Names the four sides of a box: left, right, top, bottom.
 */
package com.dorritor.circle.architecture.ui.tag

enum class Direction {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
