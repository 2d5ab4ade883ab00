/*
 * Carries one flag, isSkip, which stays false unless the caller passes true.
 */
package com.dorritor.circle.data.model

class FollowUserEvent(val isSkip: Boolean = false)
