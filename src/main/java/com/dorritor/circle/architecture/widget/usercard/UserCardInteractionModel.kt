/*
 * Mutable holder pairing a nullable search ID with a condition.
 */
package com.dorritor.circle.architecture.widget.usercard

data class UserCardInteractionModel (
    var searchId: String? = "",
    var condition: String? = ""
)
