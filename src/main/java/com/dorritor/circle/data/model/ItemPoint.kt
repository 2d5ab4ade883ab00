/*
 * Holds an android Point together with a selected flag; both are mutable.
 */
package com.dorritor.circle.data.model

import android.graphics.Point

data class ItemPoint(
    var isSelected: Boolean,
    var point: Point
)
