/*
 * Pairs each gesture kind with a lowercase snake_case action string.
 */
package com.dorritor.circle.ui.base.firebase.definition

enum class UserActionType(val action: String) {
    TAP("tap"),
    LONG_TAP("long_tap"),
    DOUBLE_TAP("double_tap"),
    SWIPE("swipe")
}
