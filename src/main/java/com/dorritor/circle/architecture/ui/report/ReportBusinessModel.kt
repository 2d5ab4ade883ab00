/*
 * Immutable report option carrying id, type, order, display text and checked state.
 */
package com.dorritor.circle.architecture.ui.report

data class ReportBusinessModel(
    val id: Int,
    val type: Int,
    val order: Int,
    val value: String,
    val isChecked: Boolean
)
