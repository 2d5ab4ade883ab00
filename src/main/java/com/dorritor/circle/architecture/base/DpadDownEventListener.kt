/*
 * Single-method callback contract for a directional-pad down event, with no arguments.
 */
package com.dorritor.circle.architecture.base

interface DpadDownEventListener {
    fun dpadDownEventListener()
}
