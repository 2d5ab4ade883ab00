/*
 * One report choice: its id, type, order, shown text and checked state.
 */
package app.report

data class ReportBusinessModel(val id: Int, val type: Int, val order: Int, val value: String, val isChecked: Boolean) {
}
