/*
 * Carries only whether a profile is now blocked.
 */
package com.dorritor.circle.architecture.data.entities

class UserProfileBlockEvent(val isBlock: Boolean)
