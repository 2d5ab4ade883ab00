/*
 * Function-style get and set for an ObservableBoolean; set notifies listeners only when the value
 * changes.
 */
package app.support

import androidx.databinding.ObservableBoolean

fun ObservableBoolean.getObservableValue(): Boolean = get()

fun ObservableBoolean.setObservableValue(value: Boolean) {
    set(value)
}
