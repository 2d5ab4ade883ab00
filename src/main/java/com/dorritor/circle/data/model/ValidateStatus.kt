/*
 * Lists validation outcomes, each with a fixed integer code, where 0 means passed.
 */
package com.dorritor.circle.data.model

enum class ValidateStatus(val value: Int) {
    PASSED(0),
    EMPTY(1),
    NOT_ENOUGH_LENGTH(2),
    INVALID(3),
    SAME_OLD_PASS(4),
    NOT_MATCH_NEW_PASS(5)
}
