/*
 * Two error presentation styles, each carrying an integer code.
 */
package com.dorritor.circle.architecture.data.api

enum class ErrorDisplayStyle(val value: Int) {

    SNACK_BAR(1),

    DIALOG(2)

}
