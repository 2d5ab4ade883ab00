/*
 * Event value carrying two flags, one for block and one for follow.
 */
package com.dorritor.circle.architecture.data.entities

class FollowOrBlockEvent(val isBlock: Boolean, val isFollow: Boolean)
