/*
 * Has no fields, so an instance signals only through its type.
 */
package com.dorritor.circle.ui.explore.popular

class FollowingRedDotEvent
