package com.dorritor.circle.extension

import android.view.View
import ui.common.HighlightTouchListener

/**
 * Gives the view the fade highlight on touch.
 */
fun View.applyClickEffect() {
    HighlightTouchListener(this)
}

/**
 * Runs [click] on a tap unless the last accepted tap was less than [intervalMillis] ms ago; 0 lets
 * every tap through.
 */
fun View.setOnClickWithInterval(intervalMillis: Int, click: () -> Unit) =
    onDebouncedClick(intervalMillis.toLong()) { click() }
