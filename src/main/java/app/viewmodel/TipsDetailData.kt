/*
 * Tips detail arguments; unset ids default to -1 and isFromPushNotification to true.
 */
package app.viewmodel

data class TipsDetailData(
    val tipsId: Int,
    val fragmentHashCode: Int = -1,
    val tagItemId: Int = -1,
    val dataSyncKey: String? = null,
    val isFromPushNotification: Boolean = true
)
