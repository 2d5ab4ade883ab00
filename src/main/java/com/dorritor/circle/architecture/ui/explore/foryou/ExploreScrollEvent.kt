/*
 * Target list position to scroll to, animated only when smoothScroll is set.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

data class ExploreScrollEvent(val targetPosition : Int, val smoothScroll: Boolean = false)
