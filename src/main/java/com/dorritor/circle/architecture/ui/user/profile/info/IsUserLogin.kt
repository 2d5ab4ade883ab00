/*
 * Immutable value pairing a user id with loggedIn and isSelf flags.
 */
package com.dorritor.circle.architecture.ui.user.profile.info

data class IsUserLogin(val loggedIn: Boolean, val isSelf: Boolean, val userId: String)
