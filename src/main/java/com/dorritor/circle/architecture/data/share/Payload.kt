package com.dorritor.circle.architecture.data.share

/**
 * Define payload data for a swipe action
 * [swipePosition]: Swipe position from which to pass back which Outfit is being showed
 */
data class Payload(
    var swipePosition: Int = 0
)
