package com.dorritor.circle.architecture.widget.filter

/**
 * Told which section title was tapped, by its string resource.
 */
interface HeaderClickListener {
    fun titleClick(position: Int)
}
