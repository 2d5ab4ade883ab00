/*
 * Mutable 2D point or vector for manual crop touches; set, copy and add change this instance and
 * return it so calls can chain, while subtract builds a new point.
 */
package com.dorritor.circle.ui.upload.manualcrop

class TouchPoint {
    var x = 0f
    var y = 0f

    constructor() {}

    constructor(x: Float, y: Float) {
        this.x = x
        this.y = y
    }

    fun copy(other: TouchPoint): TouchPoint {
        x = other.x
        y = other.y
        return this
    }

    /**
     * Distance from the origin, computed in double precision; (3, 4) gives 5.
     */
    val length: Float
        get() = Math.sqrt((x * x + y * y).toDouble()).toFloat()

    operator fun set(x: Float, y: Float): TouchPoint {
        this.x = x
        this.y = y
        return this
    }

    fun add(value: TouchPoint): TouchPoint {
        x += value.x
        y += value.y
        return this
    }

    companion object {
        fun subtract(lhs: TouchPoint, rhs: TouchPoint): TouchPoint {
            return TouchPoint(lhs.x - rhs.x, lhs.y - rhs.y)
        }
    }
}
