/*
 * Holds one radio option: its value, label string resource and checked flag.
 */
package com.dorritor.circle.architecture.ui.recommenduser

data class OptionRadioData(
    val selectValue:Int,
    val optionString:Int,
    val isChecked:Boolean = false
)
