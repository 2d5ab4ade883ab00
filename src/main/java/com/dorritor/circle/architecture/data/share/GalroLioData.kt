package com.dorritor.circle.architecture.data.share

/**
 * Define data passed to the GalroLio screen
 * [outfitId]: Outfit detail ID
 * [fragmentHashCode]: Fragment hashcode, for identify which fragment call to show GalroLioFragment
 * [tagItemId]: Item id of outfit
 * [isFromPushNotification]: Boolean indicate whether the data come from Push Notification or not
 */
data class GalroLioData(
    val outfitId: Int,
    val fragmentHashCode: Int = -1,
    val tagItemId: Int = -1,
    val isFromPushNotification: Boolean = true
)
