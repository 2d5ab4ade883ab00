/*
 * Immutable event that carries one user name string as its only payload.
 */
package com.dorritor.circle.data.model

class UpdateChangeUserIDEvent(
    val userName: String,
)
