/*
 * Holds a matched substring, its start and end offsets, and its mode.
 */
package com.dorritor.circle.architecture.widget.socialTextView.model

data class LinkItem(val matched: String, val start: Int, var end: Int, val mode: Int)
