/*
 * Immutable state for one filter button; data carries an untyped payload.
 */
package com.dorritor.circle.architecture.widget.filter

data class FilterButtonModel(
    val id: Long = 0,
    val label: String? = null,
    val labelRes: Int? = null,
    val isSelected: Boolean = false,
    val data: Any?
)
