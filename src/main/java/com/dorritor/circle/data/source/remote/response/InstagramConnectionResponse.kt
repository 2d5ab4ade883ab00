/*
 * Carries one boolean, status, whose JSON key is the property name itself.
 */
package com.dorritor.circle.data.source.remote.response

data class InstagramConnectionResponse(val status: Boolean)
