package com.dorritor.circle.ui.base.widget.customspinner

/**
 * Fills the spinner with PopupSpinnerAdapter rows for the given values; type is one of the
 * adapter's FROM_ keys.
 */
fun <T> CustomPopupSpinner.setData(list: List<T>, type: String, measurementSystem: Int) {
    adapter = PopupSpinnerAdapter(list, type, measurementSystem) { position -> onRowChosen(position) }
}
