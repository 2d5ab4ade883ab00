/*
 * Wraps a user identifier held as a String.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.businessmodel

data class UserIdBusinessModel(
    val idUserApp: String
)
