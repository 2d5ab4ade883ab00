/*
 * Index positions of the two corner coordinates in the box list read by crop.
 */
package com.dorritor.circle.extension

object BitmapConstants {
    const val FIRST_POINT_X = 0
    const val FIRST_POINT_Y = 1
    const val SECOND_POINT_X = 2
    const val SECOND_POINT_Y = 3
}
