/*
 * Picker entry contract with integer names, a mutable selection flag and a payload.
 */
package com.dorritor.circle.architecture.widget.filter

interface IPickerData<out T> {
    val name: Int
    val showName: Int
    var isSelected: Boolean
    val data: T
}
