package app.viewmodel

/**
 * Outfit id plus an optional fragment hash and tag item id, both defaulting to -1.
 */
data class GalroLioData(
    val outfitId: Int,
    val fragmentHashCode: Int = -1,
    val tagItemId: Int = -1,
    val isFromPushNotification: Boolean = true
)
